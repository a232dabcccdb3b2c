package br.ufsc.edugraf.telis.maquina.estimulos.interfaceServidorDeEstimulos;

import br.ufsc.edugraf.telis.maquina.estimulos.Estimulo;

/**
 * Uma conexão com o servidor de estímulos, onde se instalam as máscaras dos tratadores de rede.
 */
public interface IConexaoTelis {

	void instalarTratador(Estimulo mascara);
}
