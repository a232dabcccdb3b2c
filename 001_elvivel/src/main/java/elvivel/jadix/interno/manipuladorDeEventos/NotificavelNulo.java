package elvivel.jadix.interno.manipuladorDeEventos;

import elvivel.jadix.eventos.EventoDix;

/**
 * Representa um notificável nulo, útil quando não há necessidade de tratar os eventos notificados.
 */
public class NotificavelNulo implements Notificavel<EventoDix> {

	/**
	 * Não faz nada.
	 * 
	 * @param evento {@inheritDoc}
	 */
	public void notificar(@SuppressWarnings("unused") EventoDix evento) {
	}
}
