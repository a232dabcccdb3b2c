/*
 * Implements IPintor with methods that do nothing. The icon factories return IconeNulo, and
 * obterCorDoPonto returns a fixed colour, so callers can make every call without drawing anything.
 */
package elvivel.pichador.desenho;

import java.awt.Color;
import java.awt.Point;
import java.net.URL;

public class PintorNulo implements IPintor {

	public void desenharLinha(int x1, int y1, int x2, int y2, Color cor,
			int espessura) {
	}

	public void limpar(Color cor) {
	}

	public Icone criarÍcone() {
		return new IconeNulo();
	}
	
	public Icone criarÍconeGirável(URL url) {
		return new IconeNulo();
	}

	public void pintarÁrea(int x, int y, Color cor) {
	}

	public void mostrarTexto(int x, int y, String texto, Color corDoTexto) {		
	}
	
	public void mostrarTexto(int x, int y, String texto, Color corDoTexto,
			Color corDeFundo) {		
	}

	public void desenharElipse(int x, int y, int largura, int altura, Color cor,
			int espessura) {
	}
	
	public void pintarElipse(int x, int y, int largura, int altura,
			Color corDePreenchimento) {
	}

	public void desenharPolígono(int x, int y, Point[] pontos, Color cor,
			int espessura) {		
	}

	public void pintarPolígono(int x, int y, Point[] pontos, Color cor) {		
	}

	public void desligarAntialiasing() {
	}

	public void ligarAntialiasing() {			
	}

	/**
	 * Returns the colour Pintor gives to points outside its image, so every point reads as
	 * outside.
	 */
	public Color obterCorDoPonto(Point point) {
		
		return Pintor.COR_PADRAO_PARA_REGIAO_INVISIVEL_DO_APLIQUE;
	}

	public void desenharÍcone(Icone icone) {	
	}
	
}
