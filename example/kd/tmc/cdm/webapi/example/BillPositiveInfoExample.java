/*
 * Does the host platform's part for a try: stores a few bills in the stand-in query service, calls
 * the plug-in with the bill number given as the first argument and prints the ApiResult as JSON.
 */
package kd.tmc.cdm.webapi.example;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

import com.fasterxml.jackson.databind.ObjectMapper;

import kd.bos.servicehelper.QueryServiceHelper;
import kd.tmc.cdm.webapi.api.BillPositiveInfoPlugin;

public class BillPositiveInfoExample {

    /**
     * Two receivable rows share RB-001 but were modified on different days, so looking up RB-001
     * shows which of them the plug-in picks; PB-002 is the only payable bill.
     */
    public static void main(String[] args) throws Exception {
        QueryServiceHelper.addRow("cdm_receivablebill", bill("receivebill", "RB-001", 1, "1000.00", "Old Trading Co"));
        QueryServiceHelper.addRow("cdm_receivablebill", bill("receivebill", "RB-001", 5, "1500.00", "North Trading Co"));
        Map<String, Object> payable = bill("paybill", "PB-002", 3, "2300.50", "South Supply Co");
        payable.put("drawerbankname", "South Bank");
        QueryServiceHelper.addRow("cdm_payablebill", payable);

        // Collections.singletonMap accepts a null value, so with no argument
        // params.get("draftBillNo") is null, just as for an absent key.
        Map<String, Object> params = Collections.singletonMap("draftBillNo", args.length > 0 ? args[0] : null);
        Object result = new BillPositiveInfoPlugin().doCustomService(params);
        // Jackson prints the ApiResult through its getters, so the output keys are success,
        // errorCode, message and data, with the BillPositiveDto nested under data.
        System.out.println(new ObjectMapper().writerWithDefaultPrettyPrinter().writeValueAsString(result));
    }

    private static Map<String, Object> bill(String rptype, String draftBillNo, int day, String amount, String company) {
        Map<String, Object> row = new HashMap<>();
        row.put("rptype", rptype);
        row.put("draftbillno", draftBillNo);
        // GregorianCalendar counts months from zero, so 11 is December, 10 is November and 4 is
        // May; day sets both modifytime (at 09:30) and bizdate (at midnight) on the same day.
        row.put("modifytime", new GregorianCalendar(2026, 11, day, 9, 30).getTime());
        row.put("bizdate", new GregorianCalendar(2026, 11, day).getTime());
        row.put("issuedate", new GregorianCalendar(2026, 10, 20).getTime());
        row.put("draftbillexpiredate", new GregorianCalendar(2027, 4, 20).getTime());
        row.put("amount", new BigDecimal(amount));
        // Keys are written exactly as the plug-in's select fields name them, including dotted
        // names such as company.name; a selected field that a row lacks comes back from the query
        // as null.
        row.put("company.name", company);
        row.put("currency.name", "CNY");
        row.put("drawername", company);
        row.put("receivername", "East Works Ltd");
        return row;
    }
}
