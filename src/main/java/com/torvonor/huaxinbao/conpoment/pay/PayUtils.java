/*
 * Builds request bodies for the payment service: a query object for signed cards, and string maps
 * for card signing and for payment orders. Both maps start with the same user fields from
 * userInfo, then add card or order fields. LinkedHashMap keeps insertion order, so keys are
 * serialized in the order they were put.
 */
package com.torvonor.huaxinbao.conpoment.pay;

import com.blankj.utilcode.util.SPUtils;
import com.torvonor.huaxinbao.entity.BorrowBean;
import com.torvonor.huaxinbao.entity.LianLianSignQueryDTO;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 构造支付服务的请求参数(签约、还款/续借支付、签约查询)
 */
public class PayUtils {

    /**
     * 查询用户已签约的银行卡
     */
    public static LianLianSignQueryDTO queryLianLianSign(String userId) {
        LianLianSignQueryDTO dto = new LianLianSignQueryDTO();
        dto.setUser_id(userId);
        dto.setOffset("0");
        return dto;
    }

    /**
     * 银行卡签约请求
     */
    public static Object bindBank(BorrowBean bean) {
        Map<String, String> req = userInfo(bean);
        req.put("card_no", bean.getCardNo());
        req.put("bind_mob", bean.getPhone());
        return req;
    }

    /**
     * 支付请求, isRenew为true时是续借费用, 否则是还款
     */
    public static Object constructGesturePayorder(BorrowBean bean, boolean isRenew) {
        Map<String, String> req = userInfo(bean);
        req.put("no_order", bean.getOrderNo());
        // The order time has fourteen digits, from year down to second, taken from the device
        // clock in its default time zone.
        req.put("dt_order", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        req.put("name_goods", isRenew ? "续借费用" : "借款还款");
        // Formats to two fixed decimals, so 1200 becomes "1200.00" and 99.5 becomes "99.50".
        req.put("money_order", new DecimalFormat("0.00").format(bean.getAmount()));
        req.put("card_no", bean.getCardNo());
        req.put("bind_mob", bean.getPhone());
        return req;
    }

    private static Map<String, String> userInfo(BorrowBean bean) {
        Map<String, String> req = new LinkedHashMap<>();
        // user_id comes from the default SharedPreferences store, not from the bean; SPUtils
        // yields an empty string when the key is absent.
        req.put("user_id", SPUtils.getInstance().getString("user_id"));
        req.put("id_type", "0");
        req.put("id_no", bean.getIdCard());
        req.put("acct_name", bean.getName());
        return req;
    }
}
