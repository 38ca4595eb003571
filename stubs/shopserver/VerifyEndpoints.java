/*
 * Part of the shop server stand-in (see ShopServer): the verify paths.
 * ocr/idcard reads an ID card picture: the card number is read from the code printed on it (a QR
 * code, read with ZXing) and the card is looked up in data/idcards.json; birthday and gender follow
 * from the number. The answer carries the fields under the names the app reads (front: name,
 * gender, nation, birthday, address, idNumber; back: title = issuer, subtitle = validity).
 * verify/idcard takes the ID-card form (the step-2 post) and verify/face the liveness upload; both
 * check what they get and answer in the shape the app reads. verify/done and verify/help are the
 * pages they send the user to.
 */
package shopserver;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

final class VerifyEndpoints {
    private VerifyEndpoints() {
    }

    static void register(ShopServer server) {
        server.on("ocr/idcard", VerifyEndpoints::ocr);
        server.on("verify/idcard", request -> verifyIdCard(server, request));
        server.on("verify/face", request -> verifyFace(server, request));
        server.on("verify/done", request -> page("认证成功", "您的" + ("face".equals(request.param("type"))
                ? "人脸识别" : "身份证认证") + "已通过。"));
        server.on("verify/help", request -> page("认证帮助", "请在光线充足处正对屏幕，按提示完成眨眼、张嘴动作。"));
    }

    private static Map<String, Object> ocr(ShopServer.Request request) throws Exception {
        String key = request.param("api_key");
        if (key == null || key.isEmpty()) {
            throw new IllegalArgumentException("缺少api_key");
        }
        byte[] image = request.files.get("image");
        String number = image == null ? null : readCode(image);
        JsonObject card = number == null ? null
                : ShopServer.data("idcards.json").getAsJsonObject().getAsJsonObject("cards").getAsJsonObject(number);
        if (card == null) {
            throw new IllegalArgumentException("无法识别身份证");
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("name", card.get("name").getAsString());
        answer.put("gender", (number.charAt(16) - '0') % 2 == 1 ? "男" : "女");
        answer.put("nation", card.get("nation").getAsString());
        Map<String, String> birthday = new LinkedHashMap<>();
        birthday.put("year", number.substring(6, 10));
        birthday.put("month", number.substring(10, 12));
        birthday.put("day", number.substring(12, 14));
        answer.put("birthday", birthday);
        answer.put("address", card.get("address").getAsString());
        answer.put("idNumber", number);
        answer.put("title", card.get("issuer").getAsString());
        answer.put("subtitle", card.get("validity").getAsString());
        return answer;
    }

    /** The text of the QR code in the picture; null if there is none. */
    private static String readCode(byte[] picture) {
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(picture));
            int width = image.getWidth();
            int height = image.getHeight();
            int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (Exception e) {
            return null;
        }
    }

    /** The form of step 2: {"quantity":0,"name":MESSAGE,"brand":{"name":PAGE}}, else quantity N and the reason. */
    private static Map<String, Object> verifyIdCard(ShopServer server, ShopServer.Request request) {
        String number = request.param("id_number");
        int problem;
        String message;
        if (isEmpty(request.param("real_name"))) {
            problem = 1;
            message = "请填写姓名";
        } else if (!isValidIdNumber(number)) {
            problem = 2;
            message = "身份证号码有误";
        } else if (!isStored(server, request.param("pic1")) || !isStored(server, request.param("pic2"))) {
            problem = 3;
            message = "请先上传身份证照片";
        } else {
            problem = 0;
            message = "身份证认证成功";
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("quantity", problem);
        answer.put("name", message);
        if (problem == 0) {
            answer.put("brand", Collections.singletonMap("name", server.baseUrl() + "verify/done?type=idcard"));
        }
        return answer;
    }

    /**
     * The liveness upload: {"message":…,"data":{"url":PAGE}} when the best picture is a picture
     * and the liveness log (delta) ends its actions (O); else data holds why it failed.
     */
    private static Map<String, Object> verifyFace(ShopServer server, ShopServer.Request request) {
        String reason = null;
        if (UploadEndpoints.storePicture(server, request, "image_best") == null) {
            reason = "没有收到清晰的人脸照片";
        } else if (request.param("delta") == null || !request.param("delta").contains(":O\n")) {
            reason = "活体动作未完成";
        }
        Map<String, Object> data = new LinkedHashMap<>();
        if (reason == null) {
            data.put("url", server.baseUrl() + "verify/done?type=face");
        } else {
            data.put("title", "人脸识别未通过");
            data.put("reason", reason);
            data.put("buttonText", "重新识别");
            data.put("moreLinkText", "查看帮助");
            data.put("moreLinkUrl", server.baseUrl() + "verify/help");
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("message", reason == null ? "人脸识别成功" : reason);
        answer.put("data", data);
        return answer;
    }

    /** 18 characters, the last the check digit of the first 17 (GB 11643). */
    static boolean isValidIdNumber(String number) {
        if (number == null || !number.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (number.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == number.charAt(17);
    }

    private static boolean isStored(ShopServer server, String url) {
        String prefix = server.baseUrl() + "files/";
        return url != null && url.startsWith(prefix) && Endpoints.STORED.containsKey(url.substring(prefix.length()));
    }

    private static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static ShopServer.Raw page(String title, String text) {
        String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + text + "</p></body></html>";
        return Endpoints.html(html);
    }
}
