// Stand-in for Spout's Material: an id, and for a custom block or item its name and texture.
package org.getspout.spoutapi.material;

public class Material {

	private final int id;
	private String name;
	private final String texture;

	Material(int id) {
		this.id = id;
		this.texture = null;
	}

	protected Material(String name, String texture) {
		this.id = MaterialData.register(this);
		this.name = name;
		this.texture = texture;
	}

	public int getCustomId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTexture() {
		return texture;
	}
}
