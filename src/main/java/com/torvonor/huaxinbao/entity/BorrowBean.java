/*
 * Immutable carrier for the fields PayUtils copies into payment requests: identity card, name,
 * amount, card number, phone and order number, all set once in the constructor.
 */
package com.torvonor.huaxinbao.entity;

/** Data for a payment order. */
public class BorrowBean {

    private String idCard;
    private String name;
    /**
     * A float, which PayUtils formats to two decimals as money_order.
     */
    private float amount;
    private String cardNo;
    private String phone;
    private String orderNo;

    public BorrowBean(String idCard, String name, float amount, String cardNo, String phone, String orderNo) {
        this.idCard = idCard;
        this.name = name;
        this.amount = amount;
        this.cardNo = cardNo;
        this.phone = phone;
        this.orderNo = orderNo;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getName() {
        return name;
    }

    public float getAmount() {
        return amount;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getPhone() {
        return phone;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
