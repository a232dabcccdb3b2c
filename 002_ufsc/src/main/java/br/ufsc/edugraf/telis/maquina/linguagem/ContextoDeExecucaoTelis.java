package br.ufsc.edugraf.telis.maquina.linguagem;

import br.ufsc.edugraf.telis.maquina.ContextoDeEdicao;
import br.ufsc.edugraf.telis.maquina.bidimensional.ContextoDeExecucao2d;

/**
 * O contexto de execução de um aplique Telis: um mundo bidimensional com seus atores.
 */
public abstract class ContextoDeExecucaoTelis extends ContextoDeExecucao2d {

	public ContextoDeExecucaoTelis(int largura, int altura, ContextoDeEdicao contextoDeEdicao) {
		super(largura, altura, contextoDeEdicao);
	}
}
