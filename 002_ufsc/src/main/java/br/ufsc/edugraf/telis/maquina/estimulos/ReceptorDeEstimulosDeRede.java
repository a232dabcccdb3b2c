/*
 * A stimulus receiver that is also handed a network connection when one becomes available.
 */
package br.ufsc.edugraf.telis.maquina.estimulos;

import br.ufsc.edugraf.telis.maquina.estimulos.interfaceServidorDeEstimulos.IConexaoTelis;

public interface ReceptorDeEstimulosDeRede extends ReceptorDeEstimulos {
	public void conexaoRecuperada(IConexaoTelis conexao);
}
