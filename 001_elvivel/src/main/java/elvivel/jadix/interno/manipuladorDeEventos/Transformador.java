package elvivel.jadix.interno.manipuladorDeEventos;

import elvivel.jadix.eventos.EventoDix;

/**
 * Transforma o texto de um evento enviado pela página em um evento Dix.
 */
public interface Transformador {

	/**
	 * Transforma o texto de um evento em um evento Dix.
	 * @param evento o texto do evento
	 * @return o evento Dix
	 */
	EventoDix transformar(String evento);
}
