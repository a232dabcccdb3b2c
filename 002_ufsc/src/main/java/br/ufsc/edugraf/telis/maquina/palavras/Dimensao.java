package br.ufsc.edugraf.telis.maquina.palavras;

/**
 * Um par de números: largura e altura.
 */
public class Dimensao extends Ponto {

	public Dimensao(double largura, double altura) {
		super(largura, altura);
	}

	public double largura() {
		return x();
	}

	public double altura() {
		return y();
	}
}
