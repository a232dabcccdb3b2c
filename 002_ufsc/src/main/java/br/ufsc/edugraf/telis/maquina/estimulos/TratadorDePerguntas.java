/*
 * executar drops stimuli that have no "pergunta", saves the stimulus and its scope, and then runs
 * the inherited instructions. responder later builds the reply from the saved state: it keeps the
 * question's reach and sets respostaDe to the question value. The reply is then emitted through
 * the saved scope's context, with the saved actor as sender. Each new question overwrites the
 * saved state.
 */
package br.ufsc.edugraf.telis.maquina.estimulos;

import br.ufsc.edugraf.telis.maquina.Escopo;
import br.ufsc.edugraf.telis.maquina.ExcecaoEmTelis;
import br.ufsc.edugraf.telis.maquina.palavras.Lista;

/**
 * Runs its instructions only for stimuli that carry "pergunta". It keeps the last question and
 * scope for responder.
 */
public class TratadorDePerguntas extends Tratador {

	private boolean DEBUG = false;

	/**
	 * Initial value with an empty list and an empty reach; each question received replaces it.
	 */
	private Estimulo estimuloParaResponder = new Estimulo(new Lista(),
			new String());

	private Escopo escopoParaResponder = new Escopo();

	public TratadorDePerguntas(Estimulo mascara, Lista instrucoes) {
		super(mascara, instrucoes);
	}

	public void executar(Escopo contexto, Estimulo estimulo)
			throws ExcecaoEmTelis {
		if (estimulo.obterInformacao("pergunta") == null)
			return;

		// Saved after the question check, so responder answers the last question received.
		estimuloParaResponder = estimulo;
		escopoParaResponder = contexto;

		if (DEBUG)
			System.out.println("Ator: <"
					+ contexto.ator.obterIdentidade()
					+ ":"
					+ contexto.ator.obterNome()
					+ "> vai executar uma resposta. Estimulo:"
					+ estimulo);
		super.executar(contexto, estimulo);
	}

	public void responder(Lista resposta) {
		if (DEBUG) {
			Lista pergunta = (Lista) estimuloParaResponder
					.obterInformacao("pergunta");
			System.out.println("Ator: <"
					+ escopoParaResponder.ator.obterIdentidade()
					+ ":"
					+ escopoParaResponder.ator.obterNome()
					+ "> vai responder para Ator: <" + pergunta.obterElemento(3)
					+ ":" + pergunta.obterElemento(4) + ">");
		}

		// The reply takes the question's reach, so it travels as far as the question did.
		Estimulo evento = new Estimulo(resposta, estimuloParaResponder.alcance);
		evento
				.fixarInformacao("respostaDe", estimuloParaResponder
						.obterInformacao("pergunta"));

		// Sent through the context of the saved scope, with the actor that handled the question as
		// the transmitter.
		escopoParaResponder.executor.obterContexto().dizer(
				escopoParaResponder.ator, evento);
	}
}
