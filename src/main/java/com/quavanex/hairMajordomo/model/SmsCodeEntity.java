package com.quavanex.hairMajordomo.model;

/**
 * An SMS code reply.
 */
public class SmsCodeEntity {
}
