package br.ufsc.edugraf.telis.maquina.palavras;

/**
 * Uma imagem com nome, altura e largura.
 */
public abstract class Imagem extends Palavra {

	public abstract int obterAltura();

	public abstract int obterLargura();
}
