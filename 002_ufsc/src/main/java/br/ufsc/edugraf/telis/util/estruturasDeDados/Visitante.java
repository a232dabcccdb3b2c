package br.ufsc.edugraf.telis.util.estruturasDeDados;

/**
 * Visita cada elemento de um Dicionario.
 */
public interface Visitante {

	void visitar(Object elemento);
}
