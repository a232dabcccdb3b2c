/*
 * Pairs a mask stimulus with instructions. tratasEsteEstimulo matches a stimulus against the mask
 * by reach and by list, and executar runs the instructions with the stimulus on the stack.
 */
package br.ufsc.edugraf.telis.maquina.estimulos;

import br.ufsc.edugraf.telis.maquina.Escopo;
import br.ufsc.edugraf.telis.maquina.ExcecaoEmTelis;
import br.ufsc.edugraf.telis.maquina.Pilha;
import br.ufsc.edugraf.telis.maquina.palavras.Lista;

public class Tratador {
	private Estimulo mascara = null;
	private Lista instrucoes = null;
	
	public Tratador(Estimulo mascara, Lista instrucoes) {
		this.mascara = mascara;
		this.instrucoes = instrucoes;
	}
	
	public boolean equals(Object obj) {
		if(obj == null) return false;
		if(!(obj instanceof Tratador)) return false;
		if(!((Tratador) obj).obterMascara().equals(mascara)) return false;
		return instrucoes.equals(((Tratador) obj).instrucoes);
	}
	
	public void executar(Escopo contexto, Estimulo estimulo) throws ExcecaoEmTelis {
		// Each run starts from a new stack with the stimulus pushed onto it, so leftovers from
		// earlier runs are not visible to the instructions.
		contexto.fixarPilha(new Pilha(contexto));
		Pilha pilhaDoTratador = contexto.obterPilha();
		pilhaDoTratador.pushObjeto(estimulo);
		contexto.executor.executarPalavra(instrucoes, contexto);
	}

	public Estimulo obterMascara() {return mascara;}
	public boolean tratasEsteEstimulo(Estimulo estimulo) {
		return mascara.combinarEspecial(estimulo);	
	}
	
}
