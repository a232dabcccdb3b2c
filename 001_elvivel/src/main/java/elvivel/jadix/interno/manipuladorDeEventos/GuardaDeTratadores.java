package elvivel.jadix.interno.manipuladorDeEventos;

import elvivel.jadix.fachada.ComponenteDix;
import elvivel.jadix.fachada.NotificavelPorDix;
import elvivel.jadix.interno.Servico;

/**
 * Representa um serviço responsável por manter tratadores de eventos de componentes da interface.
 * É responsável por permitir a inserção/remoção de tratadores.
 */
public interface GuardaDeTratadores extends Servico {
	/**
	 * Insere um tratador para um determinado componente da interface, para que seja notificado
	 * quando houver algum evento por parte do componente.
	 * 
	 * @param componente
	 *            o componente Dix a ser observado.
	 * @param tratador
	 *            o tratador a ser inserido.
	 */
	void inserirTratador(ComponenteDix componente, NotificavelPorDix tratador);

	/**
	 * Remove um tratador de um componente da interface. Precisa também estar registrado.
	 * 
	 * @param componente
	 *            o componente Dix observado.
	 * @param tratador
	 *            o tratador a ser removido.
	 */
	void removerTratador(ComponenteDix componente, NotificavelPorDix tratador);
}
