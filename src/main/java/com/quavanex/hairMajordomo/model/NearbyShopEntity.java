/*
 * Holds one shop's image, name, address and distance; distance is a primitive double, so a shop
 * sent without one reads as 0.0 rather than null.
 */
package com.quavanex.hairMajordomo.model;

import java.io.Serializable;

/**
 * One shop of shop_list; distance in km.
 */
public class NearbyShopEntity implements Serializable {

	private String image_url;
	private String name;
	private String address;
	private double distance;

	public String getImage_url() {
		return image_url;
	}

	public String getName() {
		return name;
	}

	public String getAddress() {
		return address;
	}

	public double getDistance() {
		return distance;
	}
}
