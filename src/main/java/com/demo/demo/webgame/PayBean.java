/*
 * An order's id, amount and real amount as strings, named like the order JSON keys.
 */
package com.demo.demo.webgame;

public class PayBean {
    public String order_id;
    public String amount;
    public String real_amount;
}
