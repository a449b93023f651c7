/*
 * Checks the draft-bill lookup end to end against the in-memory QueryServiceHelper. Each test
 * stores rows with addRow, calls BillPositiveInfoPlugin.doCustomService with a draftBillNo, and
 * asserts on the ApiResult's error code, message and BillPositiveDto. Stored rows live in a static
 * map that is never cleared, so each test uses its own bill number (T-REC, T-PAY, T-FAIL) to stay
 * independent of the other tests and of their order.
 */
package kd.tmc.cdm.webapi.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.entity.api.ApiResult;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.tmc.cdm.webapi.bizdto.BillPositiveDto;

class BillPositiveInfoPluginTest {

    private static final String RECEIVABLE = "cdm_receivablebill";
    private static final String PAYABLE = "cdm_payablebill";

    /**
     * Builds a minimal row: rptype, number, a modifytime at midnight on the given January day
     * (month 0) and company.name; any other selected field comes back as null from the query.
     */
    private static Map<String, Object> row(String rptype, String draftBillNo, int modifiedDay, String company) {
        Map<String, Object> row = new HashMap<>();
        row.put("rptype", rptype);
        row.put("draftbillno", draftBillNo);
        row.put("modifytime", new GregorianCalendar(2026, 0, modifiedDay).getTime());
        row.put("company.name", company);
        return row;
    }

    private static ApiResult lookUp(Map<String, Object> params) {
        return new BillPositiveInfoPlugin().doCustomService(params);
    }

    /**
     * Asserts that there is no error code before casting, so a failed lookup fails here rather
     * than as a later NullPointerException on null data.
     */
    private static BillPositiveDto lookUp(String draftBillNo) {
        ApiResult result = lookUp(Collections.singletonMap("draftBillNo", draftBillNo));
        assertNull(result.getErrorCode());
        return (BillPositiveDto) result.getData();
    }

    @Test
    void newestReceivableBillWinsOverOlderAndPayable() {
        Map<String, Object> newest = row("receivebill", "T-REC", 5, "newest");
        newest.put("bizdate", new GregorianCalendar(2026, 1, 3).getTime());
        newest.put("amount", new BigDecimal("1500.00"));
        newest.put("supperbillamount", new BigDecimal("3000.25"));
        newest.put("delivername", "deliverer");
        // The day-1 receivable row and a day-9 payable row share T-REC; the asserts expect the
        // day-5 receivable row, so a receivable bill is preferred even over a newer payable one.
        QueryServiceHelper.addRow(RECEIVABLE, row("receivebill", "T-REC", 1, "older"));
        QueryServiceHelper.addRow(RECEIVABLE, newest);
        QueryServiceHelper.addRow(PAYABLE, row("paybill", "T-REC", 9, "payable"));

        BillPositiveDto bill = lookUp("T-REC");
        assertEquals("newest", bill.getCompany());
        // A bizdate of 2026-02-03 (month 1 is February) is expected as 20260203, and the issuedate
        // this row lacks as an empty string.
        assertEquals("20260203", bill.getBizDate());
        assertEquals("", bill.getIssueDate());
        // 1500.00 is expected as 1500, so the amount's trailing zeros are stripped.
        assertEquals("1500", bill.getAmount());
        assertEquals("3000.25", bill.getSupperBillAmount());
        assertEquals("deliverer", bill.getDeliverName());
        assertEquals("", bill.getDraftBillType());
    }

    @Test
    void payableBillBlanksReceivableOnlyFieldsAndSkipsOtherRptypes() {
        Map<String, Object> payable = row("paybill", "T-PAY", 2, "payable");
        payable.put("drawerbankname", "drawer bank");
        payable.put("amount", new BigDecimal("2300.50"));
        QueryServiceHelper.addRow(PAYABLE, payable);
        // A receivebill row stored under the payable entity, with a later modify day, must be
        // ignored: the company stays "payable".
        QueryServiceHelper.addRow(PAYABLE, row("receivebill", "T-PAY", 7, "not a paybill"));

        BillPositiveDto bill = lookUp("T-PAY");
        assertEquals("payable", bill.getCompany());
        assertEquals("drawer bank", bill.getDrawerBank());
        assertEquals("2300.5", bill.getAmount());
        // Receivable-only fields are expected to be empty strings for a payable bill.
        assertEquals("", bill.getBankAccount());
        assertEquals("", bill.getReturnNoteTag());
        assertEquals("", bill.getDeliverName());
        assertEquals("", bill.getBillPool());
    }

    @Test
    void unknownOrMissingNumberGives2001() {
        // Both an unknown number and a params map without draftBillNo must give 2001 with the same
        // message and null data.
        for (Map<String, Object> params : new Map[] {Collections.singletonMap("draftBillNo", "T-UNKNOWN"),
            Collections.emptyMap()}) {
            ApiResult result = lookUp(params);
            assertEquals("2001", result.getErrorCode());
            assertEquals("data解析失败，数据不存在。", result.getMessage());
            assertNull(result.getData());
        }
    }

    @Test
    void failureGives2000WithItsMessage() {
        Map<String, Object> broken = row("receivebill", "T-FAIL", 1, "broken");
        // A String in bizdate makes DynamicObject.getDate fail on its cast to Date, so the test
        // expects code 2000 and a message carrying the plug-in prefix and the exception text that
        // names java.lang.String.
        broken.put("bizdate", "not a date");
        QueryServiceHelper.addRow(RECEIVABLE, broken);

        ApiResult result = lookUp(Collections.singletonMap("draftBillNo", "T-FAIL"));
        assertEquals("2000", result.getErrorCode());
        assertTrue(result.getMessage().startsWith("BillPositiveInfoPlugin has err:"));
        assertTrue(result.getMessage().contains("java.lang.String"));
        assertNull(result.getData());
    }
}
