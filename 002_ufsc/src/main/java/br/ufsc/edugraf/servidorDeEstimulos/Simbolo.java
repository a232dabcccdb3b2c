/*
 * Wraps a name used as a Telis symbol. Two symbols are equal when their names are equal, and casar
 * lets the names texto, numero or número, and lista act as type filters. Tupla.casar calls casar
 * on the symbols of the pattern tuple.
 */
package br.ufsc.edugraf.servidorDeEstimulos;

import java.util.List;

public class Simbolo {
	private final String simbolo;

	public Simbolo(String simbolo) {
		this.simbolo = simbolo;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof Simbolo) {
			Simbolo s = (Simbolo) obj;
			return simbolo.equals(s.simbolo);
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		return simbolo.hashCode();
	}

	/**
	 * Filter names take precedence over equality: new Simbolo("Lista").casar(someList) is true,
	 * while any other symbol matches only a Simbolo with exactly the same name.
	 */
	public boolean casar(Object x) {
		if (éFiltroDeTexto()) {
			return x instanceof String;
		} else if (éFiltroDeNumero()) {
			return x instanceof Number;
		} else if (éFiltroDeLista()) {
			return x instanceof List;
		} else if (x instanceof Simbolo) {
			Simbolo simb = (Simbolo) x;
			return this.simbolo.equals(simb.simbolo);
		} else {
			return false;
		}
	}

	@Override
	public String toString() {
		return simbolo;
	}

	public boolean éFiltroDeTexto() {
		return simbolo.equalsIgnoreCase("texto");
	}

	public boolean éFiltroDeNumero() {
		return simbolo.equalsIgnoreCase("numero") || simbolo.equalsIgnoreCase("número");
	}

	public boolean éFiltroDeLista() {
		return simbolo.equalsIgnoreCase("lista");
	}

}
