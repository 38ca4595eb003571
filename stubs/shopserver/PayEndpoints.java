/*
 * Part of the shop server stand-in (see ShopServer): the pay paths. pay/submit answers the Alipay
 * order string of a trade of data/trades.json (its amount is fixed there, or the price of its
 * goods in the catalogue times the count), in the shape PaymentApi reads (SubItem: position is the
 * code, 0 = success, subtitle the order string, name the message, icon the page the app loads
 * after paying); an empty or unknown trade is refused with a message. pay/return is that page.
 */
package shopserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.LinkedHashMap;
import java.util.Map;

final class PayEndpoints {
    private PayEndpoints() {
    }

    static void register(ShopServer server) {
        server.on("pay/submit", request -> {
            String tradeNo = request.param("out_trade_no");
            JsonObject trades = ShopServer.data("trades.json").getAsJsonObject().getAsJsonObject("trades");
            Map<String, Object> answer = new LinkedHashMap<>();
            if (tradeNo == null || tradeNo.isEmpty() || !trades.has(tradeNo)) {
                answer.put("position", 404);
                answer.put("name", "交易不存在：" + (tradeNo == null ? "" : tradeNo));
                return answer;
            }
            JsonObject trade = trades.getAsJsonObject(tradeNo);
            BigDecimal amount = trade.has("amount") ? trade.get("amount").getAsBigDecimal()
                    : BigDecimal.valueOf(Catalog.get().goods(trade.get("sku_id").getAsString()).price)
                    .multiply(BigDecimal.valueOf(trade.get("count").getAsInt()));
            answer.put("position", 0);
            answer.put("name", "ok");
            answer.put("subtitle", "out_trade_no=\"" + tradeNo + "\"&subject=\"" + trade.get("subject").getAsString()
                    + "\"&total_fee=\"" + amount.setScale(2, RoundingMode.HALF_UP).toPlainString()
                    + "\"&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"");
            answer.put("icon", server.baseUrl() + "pay/return?out_trade_no=" + tradeNo);
            return answer;
        });
        server.on("pay/return", request -> {
            String status = request.param("result_status");
            String text = "9000".equals(status) ? "支付成功" : "8000".equals(status) ? "支付结果确认中" : "支付未完成（" + status + "）";
            return Endpoints.html("<html><head><title>支付结果</title></head><body><p>交易 " + request.param("out_trade_no")
                    + "：" + text + "</p></body></html>");
        });
    }
}
