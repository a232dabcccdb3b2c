package br.ufsc.edugraf.telis.maquina.executor;

import br.ufsc.edugraf.telis.maquina.ContextoDeExecucao;
import br.ufsc.edugraf.telis.maquina.Escopo;
import br.ufsc.edugraf.telis.maquina.ExcecaoEmTelis;
import br.ufsc.edugraf.telis.maquina.palavras.Lista;
import br.ufsc.edugraf.telis.maquina.palavras.Palavra;

/**
 * Executa palavras e agendas de um ator.
 */
public abstract class Executor {

	/**
	 * Executa cada palavra da lista, na pilha do escopo.
	 */
	public abstract void executarLista(Lista lista, Escopo escopo) throws ExcecaoEmTelis;

	/**
	 * Executa a palavra; uma lista é executada como agenda.
	 */
	public abstract void executarPalavra(Palavra palavra, Escopo escopo) throws ExcecaoEmTelis;

	public abstract ContextoDeExecucao obterContexto();
}
