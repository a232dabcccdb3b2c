/*
 * Base command for primitives, carrying help text and a parameter description in mensagemEI.
 * Running it directly throws ExcecaoEmTelis with the primitive's name, so a primitive that does
 * not override executar fails when run.
 */
package br.ufsc.edugraf.telis.maquina.primitivas;

import br.ufsc.edugraf.telis.maquina.Escopo;
import br.ufsc.edugraf.telis.maquina.ExcecaoEmTelis;
import br.ufsc.edugraf.telis.maquina.palavras.Comando;

public class Primitiva extends Comando {
	protected String ajuda = null;
	protected String mensagemEI = null;

	public void executar(Escopo subEscopo) throws ExcecaoEmTelis {
		throw new ExcecaoEmTelis("Primitiva inválida: " + toString());
	}

	public String obterAjuda() {
		return ajuda;
	}

	public String obterNome() {
		return nome;
	}

	public String obterParametros() {
		return mensagemEI;
	}

	public String toString() {
		return nome;
	}
}
