/*
 * Chains several Enumerations into one and yields their elements in the order the enumerations
 * were added. The current enumeration is drained before the next non-empty one is taken from the
 * queue, and empty ones are skipped and dropped. Both hasMoreElements and nextElement advance
 * through the queue on demand.
 */
package br.ufsc.edugraf.telis.util;

import java.util.Enumeration;
import java.util.LinkedList;
import java.util.NoSuchElementException;
import java.util.Queue;

public class EnumeracaoComposta implements Enumeration {
	private Queue fila = new LinkedList();
	private Enumeration enumeracaoAtual;

	public boolean hasMoreElements() {
		if (enumeracaoAtualNaoTemMaisElementos()) {
			return procurarProximaEnumeracaoNaoVazia();
		}
		return enumeracaoAtual.hasMoreElements();
	}

	public Object nextElement() {
		if (enumeracaoAtualNaoTemMaisElementos()) {
			if (!procurarProximaEnumeracaoNaoVazia()) {
				throw new NoSuchElementException("Enumeração terminou.");
			}
		}
		return enumeracaoAtual.nextElement();
	}

	/**
	 * A null argument is ignored. An enumeration added during iteration is still reached, because
	 * the queue is read lazily.
	 */
	public void adicionar(Enumeration enumeracao) {
		if (enumeracao != null)
			fila.add(enumeracao);
	}

	private boolean procurarProximaEnumeracaoNaoVazia() {
		boolean encontrouElementos = false;
		// Removes enumerations until one has elements or the queue runs out. On false,
		// enumeracaoAtual is left pointing at the last, empty one.
		while (!fila.isEmpty() && !encontrouElementos) {
			enumeracaoAtual = (Enumeration) fila.remove();
			encontrouElementos = !enumeracaoAtualNaoTemMaisElementos();
		}
		return encontrouElementos;
	}

	private boolean enumeracaoAtualNaoTemMaisElementos() {
		return enumeracaoAtual == null || !enumeracaoAtual.hasMoreElements();
	}
}
