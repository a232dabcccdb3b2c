/*
 * Holds an opaque RGB colour whose channels are each checked to lie in 0–255, built from three
 * ints, an "r,g,b" string or an AWT Color; equality and hash depend only on the three channels.
 */
package elvivel.pichador.desenho;

import java.awt.Color;
import java.util.StringTokenizer;

/**
 * Cores prontas para uso em representação RGB.
 * 
 */
public class Cor {

	private int vermelho;

	private int verde;

	private int azul;

	public Cor(int vermelho, int verde, int azul) {
		fixarVermelho(vermelho);
		fixarVerde(verde);
		fixarAzul(azul);
	}

	public Cor(String rgb) {
		// Splits on commas and trims, so "255, 128,0" gives (255,128,0); tokens past the third are
		// ignored, and fewer than three throw.
		final StringTokenizer tokenizer = new StringTokenizer(rgb, ",", false);
		fixarVermelho(Integer.parseInt(tokenizer.nextToken().trim()));
		fixarVerde(Integer.parseInt(tokenizer.nextToken().trim()));
		fixarAzul(Integer.parseInt(tokenizer.nextToken().trim()));
	}

	public Cor(Color cor) {
		fixarVermelho(cor.getRed());
		fixarVerde(cor.getGreen());
		fixarAzul(cor.getBlue());
	}

	public void fixarVermelho(int vermelho) {
		// 256 and -1 both throw and leave the field unchanged.
		if (vermelho > 255 || vermelho < 0)
			throw new RuntimeException("Cor rgb fora do intervalo [0 255]");
		this.vermelho = vermelho;
	}

	public int obterVermelho() {
		return this.vermelho;
	}

	public void fixarVerde(int verde) {
		if (verde > 255 || verde < 0)
			throw new RuntimeException("Cor rgb fora do intervalo [0 255]");
		this.verde = verde;
	}

	public int obterVerde() {
		return this.verde;
	}

	public void fixarAzul(int azul) {
		if (azul > 255 || azul < 0)
			throw new RuntimeException("Cor rgb fora do intervalo [0 255]");
		this.azul = azul;
	}

	public int obterAzul() {
		return this.azul;
	}

	public boolean equals(Object objeto) {
	
		if (!(objeto instanceof Cor)) return false;
		
		Cor cor = (Cor)objeto;
		return cor.verde == this.verde
			&& cor.vermelho == this.vermelho
			&& cor.azul == this.azul;
	}

	public int hashCode() {
		// Packs the channels as 0xRRGGBB, e.g. (255,128,0) gives 16744448; distinct valid colours
		// never collide.
		return (vermelho << 16) | (verde << 8) | azul;
	}

	public String toString() {
		return "["
			+ this.obterVermelho()
			+ ","
			+ this.obterVerde()
			+ ","
			+ this.obterAzul()
			+ "]";
	}

	/**
	 * Alpha is always 255 here.
	 */
	public Color comoColor() {
		return new Color(vermelho, verde, azul);
	}

}
