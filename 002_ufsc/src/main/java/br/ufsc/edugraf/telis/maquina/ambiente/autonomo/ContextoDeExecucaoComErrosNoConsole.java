/*
 * Reports Telis errors by printing them to standard output. An execution error names the actor
 * when the scope has one, then the message and the word position in the agenda's source. Returning
 * null gives the executor no continuation list, so the task ends.
 */
package br.ufsc.edugraf.telis.maquina.ambiente.autonomo;

import br.ufsc.edugraf.telis.maquina.ContextoDeEdicao;
import br.ufsc.edugraf.telis.maquina.Escopo;
import br.ufsc.edugraf.telis.maquina.linguagem.ContextoDeExecucaoTelis;
import br.ufsc.edugraf.telis.maquina.palavras.Lista;

/**
 * Um contexto de execução que escreve os erros no console; a tarefa em que o erro ocorreu termina.
 */
public class ContextoDeExecucaoComErrosNoConsole extends ContextoDeExecucaoTelis {

	public ContextoDeExecucaoComErrosNoConsole(int largura, int altura, ContextoDeEdicao contextoDeEdicao) {
		super(largura, altura, contextoDeEdicao);
	}

	public Lista tratarErroDeExecucao(Exception excecao, Escopo escopo, Lista agenda, int pc) {
		String ator = escopo.ator == null ? "" : escopo.ator.obterNome() + ": ";
		// pc is a zero-based index, so the error at the first word, pc 0, prints as "palavra 1".
		System.out.println("Erro em " + ator + excecao.getMessage() + " (palavra " + (pc + 1) + " de ["
				+ agenda.comoCódigoFonte() + "])");
		return null;
	}

	public void tratarErro(Exception excecao) {
		System.out.println("Erro: " + excecao.getMessage());
	}
}
