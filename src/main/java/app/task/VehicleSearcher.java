/*
 * Looks up a vehicle by number on the registration status site by replaying its form. A GET
 * fetches the page, its session cookies, the view state and the submit button id, then an
 * AJAX-style POST sends the number in two parts. When the reply holds a details table, fixed cells
 * are read into one VehicleRecord, which is saved through SaveVehicleTask and passed to
 * OwnerInfoActivity. An exception anywhere shows the invalid-number toast on the UI thread.
 */
package app.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import com.dalvinor.vehicle.information.activitys.OwnerInfoActivity;
import com.dalvinor.vehicle.information.databases.VehicleRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VehicleSearcher {
    private static String regNumber;
    private static String regDate;

    /**
     * Returns one record on success and an empty list otherwise. The network calls block, so the
     * caller must run this on a background thread, and context must be an Activity for the failure
     * path.
     */
    public List<VehicleRecord> searchVehicle(final Context context, String vehicleId) {
        ArrayList<VehicleRecord> vehicleRecords = new ArrayList<>();
        String regNo1;
        String regNo2;

        // Ten-character numbers: first six characters and last four characters
        if (vehicleId.length() == 10) {
            // For example "AB12CD3456" splits into regNo1 "AB12CD" and regNo2 "3456"; the min call
            // shortens nothing here, because the length is already 10.
            regNo2 = vehicleId.substring(vehicleId.length() - 4);
            regNo1 = vehicleId.substring(0, Math.min(vehicleId.length(), 6));
        } else {
            // Otherwise the number must match in full: two word characters, two digits, a lazy run
            // of non-digits, then one to four digits. For example "AB12C345" becomes "AB12C-345",
            // and a number that doesn't match yields an empty string.
            Pattern pattern = Pattern.compile("(\\w{2})(\\d{2})(\\D*?)(\\d{1,4})");
            Matcher matcher = pattern.matcher(vehicleId);
            String rnWithHyphen = matcher.matches() ? matcher.replaceFirst("$1$2$3-$4") : "";

            // An empty string splits into one empty element, so a non-matching number gets an
            // empty regNo1. A matched "AB12-345" becomes "AB12--345" and splits into three parts,
            // which leaves regNo2 empty.
            String[] values = rnWithHyphen.split("-");
            if (values.length == 1) {
                regNo1 = values[0];
                regNo2 = "4652";
            } else {
                regNo1 = values[0];
                regNo2 = values[1];
            }
        }
        try {
            // The site's address is the parivahan.url setting, so a local stand-in can serve it.
            String site = System.getProperty("parivahan.url", "https://parivahan.gov.in");
            // The POST below reuses this response's cookies and view state, so that the form
            // submission belongs to the same page session.
            Connection connection = Jsoup.connect(site + "/rcdlstatus/?pur_cd=102");
            connection.validateTLSCertificates(false);
            connection.followRedirects(true);
            connection.ignoreContentType(true);
            connection.method(Connection.Method.GET);

            Connection.Response response = connection.execute();
            // bufferUp reads the whole body into memory, so body() can be called more than once
            // below.
            response.bufferUp();

            Map<String, String> cookieMap = response.cookies();
            Element doc = Jsoup.parse(response.body());

            // The view state is looked up by name first and then by id; if both are missing, the
            // attr call below throws into the catch.
            Element viewState = doc.getElementsByAttributeValue("name", "javax.faces.ViewState").first();
            if (viewState == null) {
                viewState = doc.getElementById("j_id1:javax.faces.ViewState:0");
            }
            String viewStateValue = viewState.attr("value");
            // The submit button is the first button whose id starts with the form's generated
            // prefix; its id is sent as the AJAX source and also as a form field of its own.
            String sourceId = Jsoup.parse(response.body())
                    .getElementsByAttributeValueStarting("id", "form_rcdl:j_idt").select("button").get(0)
                    .attr("id").trim();


            Connection connPost = Jsoup.connect(site + "/rcdlstatus/vahan/rcDlHome.xhtml");
            connPost.validateTLSCertificates(false);
            connPost.followRedirects(true);
            connPost.method(Connection.Method.POST);

            connPost.cookies(cookieMap);

            connPost.referrer(site + "/rcdlstatus/?pur_cd=102");
            connPost.header("Content-Type", "application/x-www-form-urlencoded");
            // Host and Origin stay fixed to the public site, even when the site address has been
            // set to something else.
            connPost.header("Host", "parivahan.gov.in");
            connPost.header("Accept", "application/xml, text/xml, */*; q=0.01");
            connPost.header("Accept-Language", "en-US,en;q=0.5");
            connPost.header("Accept-Encoding", "gzip, deflate, br");
            connPost.header("X-Requested-With", "XMLHttpRequest");
            connPost.header("Faces-Request", "partial/ajax");
            connPost.header("Origin", "https://parivahan.gov.in");

            connPost.userAgent("Mozilla/5.0 (Windows NT 6.1; Win64; x64) AppleWebKit/537.36 (KHTML, " +
                    "like Gecko) Chrome/64.0.3282.140 Safari/537.36");

            // These fields describe a partial submit of form_rcdl that executes all inputs and
            // renders the three result panels, whose markup the reply then carries.
            connPost.data("javax.faces.partial.ajax", "true");
            connPost.data("javax.faces.source", sourceId);
            connPost.data("javax.faces.partial.execute", "@all");
            connPost.data("javax.faces.partial.render", "form_rcdl:pnl_show" + " " +
                    "form_rcdl:pg_show" + " " + "form_rcdl:rcdl_pnl");
            connPost.data(sourceId, sourceId);
            connPost.data("form_rcdl", "form_rcdl");
            connPost.data("form_rcdl:tf_reg_no1", regNo1);
            connPost.data("form_rcdl:tf_reg_no2", regNo2);
            connPost.data("javax.faces.ViewState", viewStateValue);

            Connection.Response resPost = connPost.execute();

            String body = resPost.body();
            // A reply with the not-found message skips parsing, so the list comes back empty and
            // no toast is shown.
            boolean notRegistered = body.contains("Registration No. does not exist!!!");
            String rtoName;

            if (!notRegistered) {
                // Takes everything from the first "<table" up to the last "</table>"; the cut-off
                // closing tag is repaired by jsoup's parser. With no table, indexOf gives -1,
                // substring throws, and the catch handles it.
                String tableHtml = body.substring(body.indexOf("<table"), body.lastIndexOf("</table>"));
                Document tableDoc = Jsoup.parse("<!DOCTYPE html><html><body>" + tableHtml + "</body></html>");
                // Skip past the opening div tag (62 characters)
                int rtoNameIndex = body.indexOf("<div class=\"font-bold top-space bottom-space" +
                        " text-capitalize\">") + 62;
                // If the marker is missing, indexOf returns -1 and no authority name is read.
                rtoName = rtoNameIndex == 61 ? "" : body.substring(rtoNameIndex,
                        body.indexOf("</div>", rtoNameIndex)).replaceAll("Registering Authority:", "").trim();
                // Cells are read by fixed row and column, from row 0 (registration date) through
                // row 6 (colour). A table with fewer rows or cells throws
                // IndexOutOfBoundsException into the catch, which shows the toast.
                Element table = tableDoc.getElementsByTag("table").first();

                // If parsing finds no table element, nothing is saved or opened and no toast is
                // shown.
                if (table != null) {
                    regDate = table.getElementsByTag("tr").get(0).getElementsByTag("td").get(3).text();
                    regNumber = table.getElementsByTag("tr").get(1).getElementsByTag("td").get(1).text();
                    String modelName = table.getElementsByTag("tr").get(1).getElementsByTag("td").get(3).text();
                    String ownerName = table.getElementsByTag("tr").get(2).getElementsByTag("td").get(1).text();
                    String fatherName = table.getElementsByTag("tr").get(3).getElementsByTag("td").get(1).text();
                    String address = table.getElementsByTag("tr").get(3).getElementsByTag("td").get(3).text().trim();
                    String chassisNumber = table.getElementsByTag("tr").get(4).getElementsByTag("td").get(1).text();
                    String engineNumber = table.getElementsByTag("tr").get(5).getElementsByTag("td").get(1).text();
                    String engineCapacity = table.getElementsByTag("tr").get(5).getElementsByTag("td").get(3).text();
                    String color = table.getElementsByTag("tr").get(6).getElementsByTag("td").get(1).text();

                    // The typed vehicleId is stored as the first field, separately from the
                    // registration number read from the page.
                    vehicleRecords.add(new VehicleRecord(vehicleId, regNumber, modelName, engineNumber, address,
                            engineCapacity, chassisNumber, ownerName, regDate, rtoName, fatherName, color));

                    // OwnerInfoActivity saves the same record again; SaveVehicleTask's chassis
                    // check keeps that second save from adding a copy.
                    SaveVehicleTask saveVehicleTask = new SaveVehicleTask(context, vehicleRecords);
                    saveVehicleTask.execute();

                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(context, OwnerInfoActivity.class);
                    // The one-item list goes under "reg", the key OwnerInfoActivity.loadFromIntent
                    // reads. No "key" extra is set, so that activity reads 0 and takes its intent
                    // branch.
                    bundle.putParcelableArrayList("reg", vehicleRecords);

                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        } catch (Exception e) {
            ((Activity) context).runOnUiThread(new ToastRunnable(this, context));
            e.printStackTrace();
        }
        return vehicleRecords;
    }
}
