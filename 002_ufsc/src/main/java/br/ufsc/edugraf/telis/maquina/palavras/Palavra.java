/*
 * Base for every value the machine handles. By default, executing a word pushes it onto the
 * scope's stack, matching is plain equality, and adding throws ExcecaoEmTelis unless a subclass
 * overrides somarCom.
 */
package br.ufsc.edugraf.telis.maquina.palavras;

import br.ufsc.edugraf.telis.maquina.Escopo;
import br.ufsc.edugraf.telis.maquina.ExcecaoEmTelis;

public abstract class Palavra {

	public boolean combinar(Palavra p) {
		return equals(p);
	}

	public void executar(Escopo subEscopo) throws ExcecaoEmTelis {
		subEscopo.obterPilha().pushObjeto(this);
	}

	public String obterNome() {
		return null;
	}

	public Palavra somarCom(Palavra outraPalavra) throws ExcecaoEmTelis {
		throw new ExcecaoEmTelis(this, "Palavras não podem ser somadas");
	}

    public String comoCódigoFonte() {
        return toString();
    }


}
