/*
 * Holds a stimulus list, a scope string and an information list, the three parts TelisOutputStream
 * writes and TelisInputStream reads back. casar matches a received tuple against a pattern, and
 * éPergunta and éResposta look for markers in the information list.
 */
package br.ufsc.edugraf.servidorDeEstimulos;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Tupla {
	private List estimulo = new ArrayList();
	private String alcance = "";
	private List informacoes = new ArrayList();

	public List obterEstimulo() {
		return estimulo;
	}

	public void fixarEstimulo(List estimulo) {
		this.estimulo = estimulo;
	}

	public void fixarInformacao(List informacoes) {
		this.informacoes = informacoes;
	}

	public List obterInformacoes() {
		return informacoes;
	}

	public void fixarAlcance(String alcance) {
		this.alcance = alcance;
	}

	public String obterAlcance() {
		return alcance;
	}

	/**
	 * Here this is the candidate and outra is the pattern. Scopes must match ignoring case and
	 * sizes must be equal. Each pattern element is either a Simbolo filter or must equal the
	 * element at the same position. Example: pattern [Simbolo("texto"), 2.0] matches ["oi", 2.0]
	 * but not [3.0, 2.0].
	 */
	public boolean casar(Tupla outra) {
		if (!this.alcance.equalsIgnoreCase(outra.alcance)) {
			return false;
		}

		if (obterEstimulo().size() != outra.obterEstimulo().size()) {
			return false;
		}

		Iterator eu = obterEstimulo().iterator();
		Iterator outroIterator = outra.obterEstimulo().iterator();

		while (eu.hasNext()) {
			assert outroIterator.hasNext() : "Ambos possuem mesmo tamanho";
			Object outro = outroIterator.next();
			Object eu2 = eu.next();

			if (outro instanceof Simbolo) {
				if (!((Simbolo) outro).casar(eu2)) {
					return false;
				}
			} else {
				if (!outro.equals(eu2)) {
					return false;
				}
			}
		}

		return true;
	}

	public boolean éPergunta() {
		return informacoes.contains("pergunta");
	}

	public boolean éResposta() {
		return informacoes.contains("respostaDe");
	}

	@Override
	public String toString() {
		return estimulo.toString() + " " + informacoes.toString();
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Tupla)) {
			return false;
		}

		Tupla outra = (Tupla) obj;
		return this.alcance.equalsIgnoreCase(outra.alcance) && this.estimulo.equals(outra.estimulo)
				&& this.informacoes.equals(outra.informacoes);

	}

}
