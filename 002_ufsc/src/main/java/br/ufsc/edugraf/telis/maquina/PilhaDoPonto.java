package br.ufsc.edugraf.telis.maquina;

/**
 * A pilha própria de um estímulo do ponto, começando com as palavras da pilha de parâmetros.
 */
public class PilhaDoPonto extends Pilha {

	public PilhaDoPonto(Pilha pilhaDeParametros) {
		for (int i = pilhaDeParametros.tamanho() - 1; i >= 0; i--)
			pushObjeto(pilhaDeParametros.obterPalavra(i));
	}
}
