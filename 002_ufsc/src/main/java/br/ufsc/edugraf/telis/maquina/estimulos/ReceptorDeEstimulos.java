/*
 * Contract for objects that take stimuli in through estimular and send them out through dizer.
 */
package br.ufsc.edugraf.telis.maquina.estimulos;

public interface ReceptorDeEstimulos {
	public void estimular(ReceptorDeEstimulos transmissor, Estimulo estimulo);
	public void dizer(ReceptorDeEstimulos transmissor, Estimulo estimulo);
}
