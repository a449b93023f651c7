/*
 * Answers a web API request that looks up one draft bill by the bill number in the request
 * parameters. doCustomService runs two read-only queries with the same number filter, one on
 * cdm_receivablebill limited to rptype receivebill and one on cdm_payablebill limited to rptype
 * paybill. Each query uses its own field list. The first row of the receivable result wins, and
 * the first payable row is used only when no receivable row matched. resultBuild then flattens
 * that row into a BillPositiveDto, and the error codes and messages in the ApiResult report an
 * empty result or any failure.
 */
package kd.tmc.cdm.webapi.api;

import java.util.Map;

import kd.bos.bill.IBillWebApiPlugin;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.api.ApiResult;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.tmc.cdm.webapi.bizdto.BillPositiveDto;
import kd.tmc.fbp.common.util.DateUtils;
import kd.tmc.fbp.common.util.EmptyUtil;

/**
 * @Description: 票据查询接口-根据票据号查询票据信息
 */

public class BillPositiveInfoPlugin implements IBillWebApiPlugin {

    /**
     * Fields read from receivable rows. Referenced objects are read through their .name or .number
     * path. Only this list carries bankaccount, returnnotetag, the deliver fields, billpool and
     * lockbilluser, so resultBuild may read those keys only in its receivable branch.
     */
    private static String selectReceiveSelectors = "company.name,bankaccount.number,bizdate,draftbilltype.name,draftbillno,issuedate,"
        + "draftbillexpiredate,istransfer,issplit,ispayinterest,returnnotetag,acceptno,payeetype,delivername,deliveraccounttext,deliveropenbank.name,"
        + "deliveropenbanknum,drawername,draweraccountname,drawerbank.name,drawerbankno,receivername,receiveraccount,receiverbank.name,"
        + "receiverbankno,acceptername,accepteraccount,accepterbank.name,accepterbankno,currency.name,amount,supperbillamount,subbillstartflag,"
        + "subbillendflag,draftbillstatus,eledraftstatus,billpool.name,lockbilluser.name,source,modifytime,rptype";
    /**
     * Fields read from payable rows. The drawer and accepter bank names come from the plain
     * columns drawerbankname and accepterbankname here, not through a .name path. resultBuild must
     * use these exact keys for payable rows, and must not read any key that is left out of this
     * list.
     */
    private static String selectPaySelectors = "company.name,bizdate,draftbilltype.name,draftbillno,issuedate,"
        + "draftbillexpiredate,istransfer,issplit,ispayinterest,acceptno,payeetype,drawername,draweraccountname,drawerbankname,"
        + "drawerbankno,receivername,receiveraccount,receiverbank.name,receiverbankno,acceptername,"
        + "accepterbankname,accepteraccount,accepterbankno,currency.name,amount,"
        + "supperbillamount,subbillstartflag,"
        + "subbillendflag,draftbillstatus,eledraftstatus,source,modifytime,rptype";

    @Override
    public ApiResult doCustomService(final Map<String, Object> params) {

        // The success flag is set to true up front and never changed later. Callers must check the
        // error code to tell a hit from a miss or a failure.
        ApiResult result = new ApiResult();
        result.setSuccess(true);

        try {
            // Filter on the bill number that both queries share. The value is taken from the
            // request key draftBillNo exactly as it was passed.
            QFilter qFilter = new QFilter("draftbillno", "=", params.get("draftBillNo"));
            // 查询应收票据
            QFilter recQFilter = new QFilter("rptype", "=", "receivebill");
            // Rows are sorted by modifytime in descending order, so index 0 is the most recently
            // modified receivable bill that has this number.
            DynamicObjectCollection receiveDynamicObjects = QueryServiceHelper.query("cdm_receivablebill",
                selectReceiveSelectors, new QFilter[] {qFilter, recQFilter}, "modifytime desc");
            // 查询应付票据
            QFilter payQFilter = new QFilter("rptype", "=", "paybill");
            // The payable query runs every time, even when the receivable query has already
            // returned rows.
            DynamicObjectCollection payDynamicObjects = QueryServiceHelper.query("cdm_payablebill",
                selectPaySelectors, new QFilter[] {qFilter, payQFilter}, "modifytime desc");
            // Code 2001 covers the case where neither table has a row with this number. No data is
            // set in that case.
            if (EmptyUtil.isEmpty(receiveDynamicObjects) && EmptyUtil.isEmpty(payDynamicObjects)) { // 数据空值判断
                result.setErrorCode("2001");
                result.setMessage(ResManager
                    .loadKDString("data解析失败，数据不存在。", "BillPositiveInfoPlugin_0", "tmc-cdm-webapi"));
            } else {
                // Receivable rows take priority. If the number exists in both tables, only the
                // newest receivable row is returned, and the payable rows are ignored.
                if (EmptyUtil.isNoEmpty(receiveDynamicObjects)) {
                    result.setData(resultBuild(receiveDynamicObjects.get(0)));
                } else {
                    result.setData(resultBuild(payDynamicObjects.get(0)));
                }
            }
        } catch (Exception e) {
            // Any exception thrown while querying or building the result is reported as code 2000.
            // The exception message is appended to the loaded text, and no data is set.
            result.setErrorCode("2000");
            result.setMessage(ResManager.loadKDString("BillPositiveInfoPlugin has err:" + e.getMessage(),
                "BillPositiveInfoPlugin_1", "tmc-cdm-webapi"));
        }
        return result;
    }

    /**
     * Turns one queried row into the DTO, and returns null if the row is null. The branch is
     * chosen by rptype. Rows from the receivable query always hold receivebill because of their
     * filter, so they take the first branch. Payable rows hold paybill and fall into the else
     * branch.
     */
    private BillPositiveDto resultBuild(DynamicObject dy) {

        // 参数空值处理
        if (dy == null) {
            return null;
        }

        BillPositiveDto positiveInfo = new BillPositiveDto();
        // 应收票据处理
        if ("receivebill".equals(dy.getString("rptype"))) {
            // Referenced-object names that come back null become an empty string. Plain string
            // columns without this guard are passed through as they are, so they can still be
            // null.
            positiveInfo.setCompany(dy.getString("company.name") == null ? "" : dy.getString("company.name"));
            positiveInfo.setBankAccount(
                dy.getString("bankaccount.number") == null ? "" : dy.getString("bankaccount.number"));
            // Dates are formatted as yyyyMMdd, which gives eight digits with no separators. A
            // missing date becomes an empty string instead of being passed to the formatter.
            positiveInfo.setBizDate(
                dy.getDate("bizdate") == null ? "" : DateUtils.formatString(dy.getDate("bizdate"), "yyyyMMdd"));
            positiveInfo.setDraftBillType(
                dy.getString("draftbilltype.name") == null ? "" : dy.getString("draftbilltype.name"));
            positiveInfo.setDraftBillNo(dy.getString("draftbillno"));
            positiveInfo
                .setIssueDate(dy.getDate("issuedate") == null ? "" : DateUtils.formatString(dy.getDate("issuedate"),
                    "yyyyMMdd"));
            positiveInfo.setDraftBillExpireDate(
                dy.getDate("draftbillexpiredate") == null ? "" : DateUtils.formatString(dy.getDate("draftbillexpiredate"),
                    "yyyyMMdd"));
            positiveInfo.setIsTransfer(dy.getString("istransfer"));
            positiveInfo.setIsSplit(dy.getString("issplit"));
            positiveInfo.setIsPayInterest(dy.getString("ispayinterest"));
            positiveInfo.setReturnNoteTag(dy.getString("returnnotetag"));
            positiveInfo.setAcceptNo(dy.getString("acceptno"));
            positiveInfo.setPayeeType(dy.getString("payeetype"));
            positiveInfo.setDeliverName(dy.getString("delivername"));
            positiveInfo.setDeliverAccountText(dy.getString("deliveraccounttext"));
            positiveInfo.setDeliverOpenBank(
                dy.getString("deliveropenbank.name") == null ? "" : dy.getString("deliveropenbank.name"));
            positiveInfo.setDeliverOpenBankNum(dy.getString("deliveropenbanknum"));
            positiveInfo.setDrawerName(dy.getString("drawername"));
            positiveInfo.setDrawerAccountName(dy.getString("draweraccountname"));
            positiveInfo.setDrawerBank(dy.getString("drawerbank.name") == null ? "" : dy.getString("drawerbank.name"));
            positiveInfo.setDrawerBankNo(dy.getString("drawerbankno"));
            positiveInfo.setReceiverName(dy.getString("receivername"));
            positiveInfo.setReceiverAccount(dy.getString("receiveraccount"));
            positiveInfo.setReceiverBank(dy.getString("receiverbank.name") == null ? "" : dy.getString("receiverbank.name"));
            positiveInfo.setReceiverBankNo(dy.getString("receiverbankno"));
            positiveInfo.setAccepterName(dy.getString("acceptername"));
            positiveInfo.setAccepterAccount(dy.getString("accepteraccount"));
            positiveInfo.setAccepterBank(dy.getString("accepterbank.name") == null ? "" : dy.getString("accepterbank.name"));
            positiveInfo.setAccepterBankNo(dy.getString("accepterbankno"));
            positiveInfo.setCurrency(dy.getString("currency.name") == null ? "" : dy.getString("currency.name"));
            // The amount is read as a BigDecimal and written without trailing zeros, so cents are
            // kept: 1500.00 becomes "1500" and 1500.50 becomes "1500.5".
            positiveInfo.setAmount(dy.getBigDecimal("amount").stripTrailingZeros().toPlainString());
            positiveInfo.setSupperBillAmount(dy.getBigDecimal("supperbillamount").stripTrailingZeros().toPlainString());
            positiveInfo.setSubBillStartFlag(dy.getString("subbillstartflag"));
            positiveInfo.setSubBillEndFlag(dy.getString("subbillendflag"));
            positiveInfo.setDraftBillStatus(dy.getString("draftbillstatus"));
            positiveInfo.setEleDraftStatus(dy.getString("eledraftstatus"));
            positiveInfo.setBillPool(dy.getString("billpool.name") == null ? "" : dy.getString("billpool.name"));
            positiveInfo.setLockBillUser(dy.getString("lockbilluser.name") == null ? "" : dy.getString("lockbilluser.name"));
            // Only rows read with the receivable field list reach here, so every key used above is
            // one that was selected.
            positiveInfo.setSource(dy.getString("source"));
        }
        // 应付票据处理
        else {
            positiveInfo.setCompany(dy.getString("company.name") == null ? "" : dy.getString("company.name"));
            // The payable field list has no bank account, so this field is filled with an empty
            // string rather than left null.
            positiveInfo.setBankAccount("");
            positiveInfo.setBizDate(
                dy.getDate("bizdate") == null ? "" : DateUtils.formatString(dy.getDate("bizdate"), "yyyyMMdd"));
            positiveInfo.setDraftBillType(
                dy.getString("draftbilltype.name") == null ? "" : dy.getString("draftbilltype.name"));
            positiveInfo.setDraftBillNo(dy.getString("draftbillno"));
            positiveInfo
                .setIssueDate(dy.getDate("issuedate") == null ? "" : DateUtils.formatString(dy.getDate("issuedate"),
                    "yyyyMMdd"));
            positiveInfo.setDraftBillExpireDate(
                dy.getDate("draftbillexpiredate") == null ? "" : DateUtils.formatString(dy.getDate("draftbillexpiredate"),
                    "yyyyMMdd"));
            positiveInfo.setIsTransfer(dy.getString("istransfer"));
            positiveInfo.setIsSplit(dy.getString("issplit"));
            positiveInfo.setIsPayInterest(dy.getString("ispayinterest"));
            // returnnotetag is not selected for payable rows. Like the other receivable-only
            // fields, it is set to an empty string so the DTO keeps the same shape for both bill
            // types.
            positiveInfo.setReturnNoteTag("");
            positiveInfo.setAcceptNo(dy.getString("acceptno"));
            positiveInfo.setPayeeType(dy.getString("payeetype"));
            // The four deliver fields exist only in the receivable selection, so all of them are
            // blanked for payable bills.
            positiveInfo.setDeliverName("");
            positiveInfo.setDeliverAccountText("");
            positiveInfo.setDeliverOpenBank("");
            positiveInfo.setDeliverOpenBankNum("");
            positiveInfo.setDrawerName(dy.getString("drawername"));
            positiveInfo.setDrawerAccountName(dy.getString("draweraccountname"));
            // This value comes from the plain drawerbankname column without a null guard. A
            // missing value stays null here, while the receivable branch turns it into an empty
            // string.
            positiveInfo.setDrawerBank(dy.getString("drawerbankname"));
            positiveInfo.setDrawerBankNo(dy.getString("drawerbankno"));
            positiveInfo.setReceiverName(dy.getString("receivername"));
            positiveInfo.setReceiverAccount(dy.getString("receiveraccount"));
            positiveInfo.setReceiverBank(dy.getString("receiverbank.name") == null ? "" : dy.getString("receiverbank.name"));
            positiveInfo.setReceiverBankNo(dy.getString("receiverbankno"));
            positiveInfo.setAccepterName(dy.getString("acceptername"));
            positiveInfo.setAccepterAccount(dy.getString("accepteraccount"));
            // As with the drawer bank, the accepter bank name is read from a plain column and can
            // be null.
            positiveInfo.setAccepterBank(dy.getString("accepterbankname"));
            positiveInfo.setAccepterBankNo(dy.getString("accepterbankno"));
            positiveInfo.setCurrency(dy.getString("currency.name") == null ? "" : dy.getString("currency.name"));
            positiveInfo.setAmount(dy.getBigDecimal("amount").stripTrailingZeros().toPlainString());
            positiveInfo.setSupperBillAmount(dy.getBigDecimal("supperbillamount").stripTrailingZeros().toPlainString());
            positiveInfo.setSubBillStartFlag(dy.getString("subbillstartflag"));
            positiveInfo.setSubBillEndFlag(dy.getString("subbillendflag"));
            positiveInfo.setDraftBillStatus(dy.getString("draftbillstatus"));
            positiveInfo.setEleDraftStatus(dy.getString("eledraftstatus"));
            // The bill pool and the locking user are not selected for payable rows, so both fields
            // are returned as empty strings.
            positiveInfo.setBillPool("");
            positiveInfo.setLockBillUser("");
            positiveInfo.setSource(dy.getString("source"));
        }
        // The DTO is returned to doCustomService, which sets it as the API result data.
        return positiveInfo;
    }
}
