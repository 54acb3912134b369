/*
 * One label and value row of a turnover detail, taken from one JSON object entry.
 */
package com.fendario.fendario.feature.main.my.wallet.turnover;

public class TurnoverContentEntity {
    public String key;
    public String value;
}
