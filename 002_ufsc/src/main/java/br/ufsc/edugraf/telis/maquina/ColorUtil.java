package br.ufsc.edugraf.telis.maquina;

import java.awt.Color;

/**
 * Converte as cores Telis, números com o RGB empacotado (0xRRGGBB), em Color e vice-versa.
 */
public class ColorUtil {

	public static Color traduzInt2Color(int cor) {
		return new Color(cor & 0xFFFFFF);
	}

	public static int traduzColor2Int(Color cor) {
		return cor.getRGB() & 0xFFFFFF;
	}
}
