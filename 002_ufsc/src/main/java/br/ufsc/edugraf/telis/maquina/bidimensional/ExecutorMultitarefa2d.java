package br.ufsc.edugraf.telis.maquina.bidimensional;

import br.ufsc.edugraf.telis.maquina.ContextoDeExecucao;
import br.ufsc.edugraf.telis.maquina.Escopo;
import br.ufsc.edugraf.telis.maquina.executor.ExecutorMultitarefa;

/**
 * Adds nothing to ExecutorMultitarefa. It gives the two-dimensional machine its own executor type.
 */
public class ExecutorMultitarefa2d extends ExecutorMultitarefa {

	/**
	 * Construtor do executor multitarefa.
	 *
	 * @param escopo é o escopo da aplicação.
	 * @param contexto é o contexto de execução da aplicação.
	 */                                                            
	public ExecutorMultitarefa2d(Escopo escopo, ContextoDeExecucao contexto){
		super(escopo,contexto);
	}
	
}
