/*
 * Wraps a Java string as a word. Equality compares contents, and adding appends the other word's
 * text or its toString. comoCódigoFonte wraps the text in double quotes. Unlike Numero, a Texto
 * can be changed in place through substituirElementoEm.
 */
package br.ufsc.edugraf.telis.maquina.palavras;

import br.ufsc.edugraf.telis.maquina.ExcecaoEmTelis;

public class Texto extends Palavra {
	protected String texto = null;

	public Texto(String texto) {
		this.texto = texto;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		if (!(o instanceof Texto))
			return false;
		return ((Texto)o).texto.equals(texto);
	}

	public String obterTexto() {
		return texto;
	}

	public Palavra somarCom(Palavra p) throws ExcecaoEmTelis {
		if (p instanceof Texto) {
			return new Texto(obterTexto() + ((Texto)p).obterTexto());
		} else {
			// Non-text words are appended through toString, so "a" plus Numero 2 gives "a2".
			return new Texto(obterTexto() + p.toString());
		}
	}

	public String toString() {
		return texto;
	}

    @Override
    public String comoCódigoFonte() {
        return "\"" + super.comoCódigoFonte() + "\"";
    }

	/**
	 * índice is 1-based. The method replaces that one character in place, so "casa" with índice 1
	 * and "m" becomes "masa".
	 */
	public Texto substituirElementoEm(Texto valor, int índice) {
		// An índice of 0 or less throws StringIndexOutOfBoundsException. An índice one past the
		// end appends, because replace clamps the end to the length. Returning this means every
		// holder of this Texto sees the change.
		texto = new StringBuilder(texto).replace(índice - 1, índice, valor.obterTexto()).toString();
		return this;
	}

}
