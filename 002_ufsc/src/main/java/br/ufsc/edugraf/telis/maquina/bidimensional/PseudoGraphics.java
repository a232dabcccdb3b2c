package br.ufsc.edugraf.telis.maquina.bidimensional;

import br.ufsc.edugraf.telis.maquina.ExcecaoEmTelis;
import br.ufsc.edugraf.telis.maquina.bidimensional.icones.Icone;
import br.ufsc.edugraf.telis.maquina.palavras.Dimensao;
import br.ufsc.edugraf.telis.maquina.palavras.Imagem;

import java.awt.Color;
import java.awt.Polygon;

/**
 * A idéia é facilitar o desenho dos icones.
 * */
public interface PseudoGraphics {
	/**
	 * In PseudoGraphics2Mundo, coordinates are world coordinates with the origin at the centre and
	 * y growing upward.
	 */
	public abstract void carimbar(Icone icone);
	/**
	 * c1 and c2 are opposite corners of the source, m1 and m2 of the destination.
	 */
	public void copiarColar(Dimensao c1, Dimensao c2, Dimensao m1, Dimensao m2) throws ExcecaoEmTelis;
	/**
	 * Método responsável por desenhar-se em 
	 * um primitivo PseudoGraphics.
	 * */
	public abstract void desenharImagem(int x, int y, Imagem imagem) throws ExcecaoEmTelis;
	/**
	 * Método responsável por desenhar-se em 
	 * um primitivo PseudoGraphics.
	 * */
	public abstract void desenharLinha(double originX, double originY, double destinoX,
			double destinoY, Color corLinha, int espessura);
	/**
	 * Método responsável por desenhar-se em 
	 * um primitivo PseudoGraphics.
	 * */
	public abstract void desenharOval(int x, int y, int largura, int altura,
			Color corDaBorda, Color corDoFundo, int espessura);
	/**
	 * Método responsável por desenhar-se em 
	 * um primitivo PseudoGraphics.
	 * */
	public abstract void desenharPolígono(Polygon poligono, Color corDaBorda, Color corDoFundo, int espessura);
	/**
	 * Método responsável por desenhar-se em 
	 * um primitivo PseudoGraphics.
	 * */
	public abstract void desenharTexto(int x, int y, String texto, Color cor, Object fonte);
	/**
	 * Affects every later drawing on the same graphics until switched back.
	 */
	public abstract void ligarAntialiasing();
	public abstract void desligarAntialiasing();

}
