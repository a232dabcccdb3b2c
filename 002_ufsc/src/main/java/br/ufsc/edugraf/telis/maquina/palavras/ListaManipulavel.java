package br.ufsc.edugraf.telis.maquina.palavras;

/**
 * Uma lista que se monta aos poucos: cada adicionar põe a palavra no fim e devolve a própria
 * lista.
 */
public class ListaManipulavel extends Lista {

	public ListaManipulavel adicionar(Palavra palavra) {
		obterPalavras().addElement(new ItemDeLista(palavra));
		return this;
	}

	public ListaManipulavel adicionar(String texto) {
		return adicionar(new Texto(texto));
	}

	public ListaManipulavel adicionar(double numero) {
		return adicionar(Numero.obterNumero(numero));
	}
}
