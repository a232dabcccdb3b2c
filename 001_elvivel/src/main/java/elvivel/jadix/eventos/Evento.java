package elvivel.jadix.eventos;

import elvivel.jadix.eventos.nomes.NomeDeEventosDix;

/**
 * A classe base para qualquer evento. Armazena o nome do evento. Ele pode ser personalizado pelas subclasses e
 * facilita a identificação do eventos pelos clientes em um código do tipo switch-case.
 * 
 */
public abstract class Evento {

	/**
	 * O nome do evento.
	 */
	private final NomeDeEventosDix nomeDoEvento;

	/**
	 * Cria um novo evento a partir do seu nome.
	 * 
	 * @param nomeDoEvento
	 *            o nome do evento.
	 */
	public Evento(NomeDeEventosDix nomeDoEvento) {
		// Stored once and never reassigned; subclass constructors narrow the accepted type by
		// passing their own name types through here.
		this.nomeDoEvento = nomeDoEvento;
	}

	/**
	 * Obtém o nome do evento.
	 * 
	 * @return o nome do evento.
	 */
	public NomeDeEventosDix obterNomeDoEvento() {
		return this.nomeDoEvento;
	}
}
