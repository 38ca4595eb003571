/*
 * Part of the shop server stand-in (see ShopServer): the upload paths. Each stores the uploaded
 * picture (Endpoints.store) and answers with the URL it is served under, in the shape its caller
 * reads: upload/pic (the web pages' picture upload) {"code":"0","result":URL}, upload_img (the
 * ID-card pictures) {"count":0,"brand":{"name":URL}}. A request without a file part, or whose file
 * is no picture (PNG or JPEG), gets a code of its own and the reason. upload/avatar is a page that
 * links to the app's picture upload and shows the picture the app hands back.
 */
package shopserver;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

final class UploadEndpoints {
    private UploadEndpoints() {
    }

    static void register(ShopServer server) {
        server.on("upload/avatar", request -> {
            String link = "lorrora://upload_pic_common?post_url=" + server.baseUrl() + "upload/pic&amp;picType=avatar";
            String html = "<html><head><meta charset=\"utf-8\"><title>我的头像</title><script>"
                    + "function refreshImageForAndroidCall(url, tag) { document.getElementById(tag).src = url; }"
                    + "</script></head><body><img id=\"avatar\" src=\"" + server.baseUrl() + "img/goods_blue.png\">"
                    + "<p><a href=\"" + link + "\">更换头像</a></p></body></html>";
            return Endpoints.html(html);
        });
        server.on("upload/pic", request -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            String stored = storePicture(server, request, "file");
            int code = stored == null ? (request.files.containsKey("file") ? 2 : 1) : 0;
            answer.put("code", String.valueOf(code));
            answer.put("result", code == 0 ? stored : code == 1 ? "没有收到图片" : "图片格式不支持");
            return answer;
        });
        server.on("upload_img", request -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            String stored = storePicture(server, request, "file");
            answer.put("count", stored == null ? (request.files.containsKey("file") ? 2 : 1) : 0);
            if (stored != null) {
                answer.put("brand", Collections.singletonMap("name", stored));
            }
            return answer;
        });
    }

    /** Stores the picture of that part and gives its URL; null without one. */
    static String storePicture(ShopServer server, ShopServer.Request request, String part) {
        byte[] file = request.files.get(part);
        if (file == null || !isPicture(file)) {
            return null;
        }
        return Endpoints.store(server, request.fileNames.get(part), file);
    }

    static boolean isPicture(byte[] file) {
        boolean png = file.length > 8 && (file[0] & 0xff) == 0x89 && file[1] == 'P' && file[2] == 'N' && file[3] == 'G';
        boolean jpeg = file.length > 3 && (file[0] & 0xff) == 0xff && (file[1] & 0xff) == 0xd8;
        return png || jpeg;
    }
}
