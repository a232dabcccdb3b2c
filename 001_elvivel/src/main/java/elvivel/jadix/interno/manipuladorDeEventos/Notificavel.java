package elvivel.jadix.interno.manipuladorDeEventos;

/**
 * Representa um objeto que pode ser notificado.
 * 
 * @param <T>
 *            o tipo do objeto notificado.
 */
public interface Notificavel<T> {
	/**
	 * Notifica o objeto.
	 * 
	 * @param objeto
	 *            o objeto notificado.
	 */
	void notificar(T objeto);
}
