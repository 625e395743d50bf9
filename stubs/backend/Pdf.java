/*
 * Stand-in for the backend's document renderer, which can't be had: the stub server turns daily
 * logs, inspections, policies and bulk downloads into one-page PDFs of plain text lines, served
 * from its files bucket.
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.util.List;

final class Pdf {

    private Pdf() {
    }

    static byte[] of(String title, List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 50 760 Td 14 TL (").append(escape(title)).append(") Tj T* T*");
        for (String line : lines.subList(0, Math.min(lines.size(), 50))) text.append(" (").append(escape(line)).append(") Tj T*");
        text.append(" ET");
        String[] objects = {
            "<</Type/Catalog/Pages 2 0 R>>",
            "<</Type/Pages/Kids[3 0 R]/Count 1>>",
            "<</Type/Page/Parent 2 0 R/MediaBox[0 0 612 792]/Resources<</Font<</F1 4 0 R>>>>/Contents 5 0 R>>",
            "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>",
            "<</Length " + text.length() + ">>\nstream\n" + text + "\nendstream"
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<</Size ").append(objects.length + 1).append("/Root 1 0 R>>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String escape(String s) {
        StringBuilder out = new StringBuilder();
        for (char c : String.valueOf(s).toCharArray()) {
            if (c == '(' || c == ')' || c == '\\') out.append('\\');
            out.append(c >= 32 && c < 127 ? c : '?');
        }
        return out.toString();
    }
}
