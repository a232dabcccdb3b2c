package elvivel.jadix.interno.manipuladorDeEventos;

import elvivel.jadix.eventos.EventoDix;

/**
 * Representa um transformador nulo, usado enquanto o aplique não foi iniciado.
 */
public class TransformadorNulo implements Transformador {

	/**
	 * Não transforma nada: devolve null, que só o NotificavelNulo recebe.
	 * 
	 * @param evento {@inheritDoc}
	 */
	public EventoDix transformar(@SuppressWarnings("unused") String evento) {
		return null;
	}
}
