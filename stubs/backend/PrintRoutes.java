/*
 * Part of the stand-in for the company's HTTP API (see BackendServer): the document server of the
 * printed contracts. A printed contract's QR code names its PDF, yun/doc/Print/<code>.pdf; the
 * stand-in makes that PDF, one page listing the contract's record, from the stored contract.
 */
package backend;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The last path segment, with any .pdf ending removed in any case and then upper-cased, is looked
 * up as a print_contract code, so doc/Print/bb1.PDF and doc/Print/BB1.pdf find the same record.
 * Each field of that record becomes one "key: value" line of the one-page PDF, and a code with no
 * record gets a 404 reply.
 */
public final class PrintRoutes implements BackendServer.Routes {

    @Override
    public void register(final BackendServer server) {
        server.openRoute("yun/doc/Print/*", new BackendServer.Handler() {
            @Override
            public Object handle(Req req) {
                String name = req.path.substring(req.path.lastIndexOf('/') + 1);
                String code = name.replaceFirst("(?i)\\.pdf$", "");
                JsonObject contract = server.store.find("print_contract", "code", code.toUpperCase());
                if (contract == null) {
                    return Reply.notFound(req.path);
                }
                List<String> lines = new ArrayList<>();
                for (Map.Entry<String, com.google.gson.JsonElement> e : contract.entrySet()) {
                    lines.add(e.getKey() + ": " + Store.str(contract, e.getKey()));
                }
                return new Reply(200, "application/pdf", pdf(lines));
            }
        });
    }

    /** A one-page PDF with the lines in Helvetica (characters outside Latin-1 show as '?'). */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL\n");
        for (String line : lines) {
            text.append('(').append(line.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\")
                    .replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        text.append("ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] bytes = s.getBytes(BackendServer.UTF8);
        out.write(bytes, 0, bytes.length);
    }
}
