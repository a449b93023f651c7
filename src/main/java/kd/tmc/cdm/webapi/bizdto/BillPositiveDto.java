/*
 * Carries one draft bill back from BillPositiveInfoPlugin as the ApiResult data, with every value
 * held as a String. It has no logic of its own: the plug-in fills it through the setters, and
 * Jackson, as in the example, reads it back through the getters. The tests expect a few things of
 * these values: fields the plug-in cannot fill come back as empty strings rather than null, dates
 * come back as yyyyMMdd text, and amounts lose their trailing zeros.
 */
package kd.tmc.cdm.webapi.bizdto;

/**
 * @Description: one draft bill as BillPositiveInfoPlugin answers it, every value as text
 */
public class BillPositiveDto {

    /**
     * Filled from the row's company.name select field, so in the tests it shows which of several
     * stored rows was chosen.
     */
    private String company;
    /**
     * Expected to be an empty string for a payable bill, as are returnNoteTag, deliverName and
     * billPool.
     */
    private String bankAccount;
    /**
     * Date text without separators: a bizdate of 3 February 2026 is expected as 20260203.
     */
    private String bizDate;
    /**
     * Expected as an empty string in the receivable test, whose row carries no field for it.
     */
    private String draftBillType;
    private String draftBillNo;
    /**
     * An issue date the row does not have is expected as an empty string, not null.
     */
    private String issueDate;
    private String draftBillExpireDate;
    private String isTransfer;
    private String isSplit;
    private String isPayInterest;
    /**
     * Blank for payable bills in the tests, like bankAccount.
     */
    private String returnNoteTag;
    private String acceptNo;
    private String payeeType;
    /**
     * Taken from the row's delivername on receivable bills; "deliverer" in the row is expected
     * back here, while payable bills give an empty string.
     */
    private String deliverName;
    private String deliverAccountText;
    private String deliverOpenBank;
    private String deliverOpenBankNum;
    private String drawerName;
    private String drawerAccountName;
    /**
     * On payable bills this comes from the row's drawerbankname field; the payable test stores
     * "drawer bank" there and expects it back here.
     */
    private String drawerBank;
    private String drawerBankNo;
    private String receiverName;
    private String receiverAccount;
    private String receiverBank;
    private String receiverBankNo;
    private String accepterName;
    private String accepterAccount;
    private String accepterBank;
    private String accepterBankNo;
    private String currency;
    /**
     * Amount text with trailing zeros dropped: 1500.00 is expected as 1500, and 2300.50 as 2300.5.
     */
    private String amount;
    /**
     * Read from supperbillamount; 3000.25 is expected unchanged because it has no trailing zero to
     * drop.
     */
    private String supperBillAmount;
    private String subBillStartFlag;
    private String subBillEndFlag;
    private String draftBillStatus;
    private String eleDraftStatus;
    /**
     * Expected to be an empty string for payable bills.
     */
    private String billPool;
    private String lockBillUser;
    private String source;

    /**
     * The accessors do no checks; Jackson names each JSON key after the getter, so renaming a
     * getter renames its key in the printed answer.
     */
    public String getCompany() { return company; }
    public void setCompany(String company) { this.company = company; }

    public String getBankAccount() { return bankAccount; }
    public void setBankAccount(String bankAccount) { this.bankAccount = bankAccount; }

    public String getBizDate() { return bizDate; }
    public void setBizDate(String bizDate) { this.bizDate = bizDate; }

    public String getDraftBillType() { return draftBillType; }
    public void setDraftBillType(String draftBillType) { this.draftBillType = draftBillType; }

    public String getDraftBillNo() { return draftBillNo; }
    public void setDraftBillNo(String draftBillNo) { this.draftBillNo = draftBillNo; }

    public String getIssueDate() { return issueDate; }
    public void setIssueDate(String issueDate) { this.issueDate = issueDate; }

    public String getDraftBillExpireDate() { return draftBillExpireDate; }
    public void setDraftBillExpireDate(String draftBillExpireDate) { this.draftBillExpireDate = draftBillExpireDate; }

    /**
     * Jackson strips only the get prefix here, so this property appears as isTransfer in JSON, not
     * transfer; the same holds for isSplit and isPayInterest.
     */
    public String getIsTransfer() { return isTransfer; }
    public void setIsTransfer(String isTransfer) { this.isTransfer = isTransfer; }

    public String getIsSplit() { return isSplit; }
    public void setIsSplit(String isSplit) { this.isSplit = isSplit; }

    public String getIsPayInterest() { return isPayInterest; }
    public void setIsPayInterest(String isPayInterest) { this.isPayInterest = isPayInterest; }

    public String getReturnNoteTag() { return returnNoteTag; }
    public void setReturnNoteTag(String returnNoteTag) { this.returnNoteTag = returnNoteTag; }

    public String getAcceptNo() { return acceptNo; }
    public void setAcceptNo(String acceptNo) { this.acceptNo = acceptNo; }

    public String getPayeeType() { return payeeType; }
    public void setPayeeType(String payeeType) { this.payeeType = payeeType; }

    public String getDeliverName() { return deliverName; }
    public void setDeliverName(String deliverName) { this.deliverName = deliverName; }

    public String getDeliverAccountText() { return deliverAccountText; }
    public void setDeliverAccountText(String deliverAccountText) { this.deliverAccountText = deliverAccountText; }

    public String getDeliverOpenBank() { return deliverOpenBank; }
    public void setDeliverOpenBank(String deliverOpenBank) { this.deliverOpenBank = deliverOpenBank; }

    public String getDeliverOpenBankNum() { return deliverOpenBankNum; }
    public void setDeliverOpenBankNum(String deliverOpenBankNum) { this.deliverOpenBankNum = deliverOpenBankNum; }

    public String getDrawerName() { return drawerName; }
    public void setDrawerName(String drawerName) { this.drawerName = drawerName; }

    public String getDrawerAccountName() { return drawerAccountName; }
    public void setDrawerAccountName(String drawerAccountName) { this.drawerAccountName = drawerAccountName; }

    public String getDrawerBank() { return drawerBank; }
    public void setDrawerBank(String drawerBank) { this.drawerBank = drawerBank; }

    public String getDrawerBankNo() { return drawerBankNo; }
    public void setDrawerBankNo(String drawerBankNo) { this.drawerBankNo = drawerBankNo; }

    public String getReceiverName() { return receiverName; }
    public void setReceiverName(String receiverName) { this.receiverName = receiverName; }

    public String getReceiverAccount() { return receiverAccount; }
    public void setReceiverAccount(String receiverAccount) { this.receiverAccount = receiverAccount; }

    public String getReceiverBank() { return receiverBank; }
    public void setReceiverBank(String receiverBank) { this.receiverBank = receiverBank; }

    public String getReceiverBankNo() { return receiverBankNo; }
    public void setReceiverBankNo(String receiverBankNo) { this.receiverBankNo = receiverBankNo; }

    public String getAccepterName() { return accepterName; }
    public void setAccepterName(String accepterName) { this.accepterName = accepterName; }

    public String getAccepterAccount() { return accepterAccount; }
    public void setAccepterAccount(String accepterAccount) { this.accepterAccount = accepterAccount; }

    public String getAccepterBank() { return accepterBank; }
    public void setAccepterBank(String accepterBank) { this.accepterBank = accepterBank; }

    public String getAccepterBankNo() { return accepterBankNo; }
    public void setAccepterBankNo(String accepterBankNo) { this.accepterBankNo = accepterBankNo; }

    public String getCurrency() { return currency; }
    public void setCurrency(String currency) { this.currency = currency; }

    /**
     * Returned as text, so Jackson writes it quoted, as "1500", rather than as a JSON number.
     */
    public String getAmount() { return amount; }
    public void setAmount(String amount) { this.amount = amount; }

    public String getSupperBillAmount() { return supperBillAmount; }
    public void setSupperBillAmount(String supperBillAmount) { this.supperBillAmount = supperBillAmount; }

    public String getSubBillStartFlag() { return subBillStartFlag; }
    public void setSubBillStartFlag(String subBillStartFlag) { this.subBillStartFlag = subBillStartFlag; }

    public String getSubBillEndFlag() { return subBillEndFlag; }
    public void setSubBillEndFlag(String subBillEndFlag) { this.subBillEndFlag = subBillEndFlag; }

    public String getDraftBillStatus() { return draftBillStatus; }
    public void setDraftBillStatus(String draftBillStatus) { this.draftBillStatus = draftBillStatus; }

    public String getEleDraftStatus() { return eleDraftStatus; }
    public void setEleDraftStatus(String eleDraftStatus) { this.eleDraftStatus = eleDraftStatus; }

    public String getBillPool() { return billPool; }
    public void setBillPool(String billPool) { this.billPool = billPool; }

    public String getLockBillUser() { return lockBillUser; }
    public void setLockBillUser(String lockBillUser) { this.lockBillUser = lockBillUser; }

    public String getSource() { return source; }
    public void setSource(String source) { this.source = source; }
}
