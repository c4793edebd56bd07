/*
 * Holds one entry's display name and four Android resource IDs: an icon, a background image, a
 * movable foreground image and a raw sound. DyrListe builds these entries, and MyViewerFragment
 * reads them to fill its views and choose the sound to play.
 */
package com.privotro.whereisthecat;

public class Dyr {

	private String dyrenavn;
	private int icon_img;
	private int background_img;
	private int moveable_img;
	private int sound;

	
	/**
	 * The no-argument constructor leaves the name null and every resource ID at 0.
	 */
	public Dyr(){}
	
	public Dyr(String dyrenavn, int icon_img, int background_img, int moveable_img, int sound ) {
		super();
		this.dyrenavn = dyrenavn;
		this.icon_img = icon_img;
		this.background_img = background_img;
		this.moveable_img = moveable_img;
		this.setSound(sound);
	}

	public String getDyrenavn() {
		return dyrenavn;
	}

	public void setDyrenavn(String dyrenavn) {
		this.dyrenavn = dyrenavn;
	}

	
	public int getIcon_img() {
		return icon_img;
	}

	public void setIcon_img(int icon_img) {
		this.icon_img = icon_img;
	}

	public int getBackground_img() {
		return background_img;
	}

	public void setBackground_img(int background_img) {
		this.background_img = background_img;
	}
	public int getMoveable_img() {
		return moveable_img;
	}

	public void setMoveable_img(int moveable_img) {
		this.moveable_img = moveable_img;
	}

	public int getSound() {
		return sound;
	}

	public void setSound(int sound) {
		this.sound = sound;
	}
	
	
	
}
