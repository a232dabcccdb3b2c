package br.ufsc.edugraf.telis.maquina.executor;

/**
 * Lançada para encerrar as tarefas de um ator; não é um erro.
 */
public class TerminarExecucao extends RuntimeException {

	private static final long serialVersionUID = 1L;
}
