/*
 * Declares what a client of the stimulus central provides: taking the central it will use, listing
 * its network handlers, and receiving a stimulus from a transmitter.
 */
package br.ufsc.edugraf.telis.maquina;

import br.ufsc.edugraf.telis.maquina.estimulos.CentralDeEstimulos;
import br.ufsc.edugraf.telis.maquina.estimulos.Estimulo;
import br.ufsc.edugraf.telis.maquina.estimulos.ReceptorDeEstimulos;

import java.util.Enumeration;

public interface ClienteDaCentralDeEstimulos
{
	public void fixarCentralDeEstimulos(CentralDeEstimulos central);
	public Enumeration obterTratadoresDeRede();
	public void estimular(ReceptorDeEstimulos transmissor, Estimulo estimulo);
}
