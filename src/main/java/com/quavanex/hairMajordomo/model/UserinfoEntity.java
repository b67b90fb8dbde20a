/*
 * Declares a single private user_id String with no constructor or accessors.
 */
package com.quavanex.hairMajordomo.model;

public class UserinfoEntity {

	private String user_id;
}
