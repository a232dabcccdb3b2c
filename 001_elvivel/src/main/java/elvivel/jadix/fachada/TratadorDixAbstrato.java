/*
 * Adapter whose six seDito overloads all do nothing, so a subclass overrides only the events it
 * handles and any other event is dropped silently. Because the class is abstract, it must be
 * subclassed, even by an anonymous subclass with no overrides.
 */
package elvivel.jadix.fachada;

import elvivel.jadix.eventos.EventoDeAreaSensivel;
import elvivel.jadix.eventos.EventoDeGrade;
import elvivel.jadix.eventos.EventoDeMouse;
import elvivel.jadix.eventos.EventoDeSelecao;
import elvivel.jadix.eventos.EventoDeTeclado;
import elvivel.jadix.eventos.EventoSimples;

public abstract class TratadorDixAbstrato implements NotificavelPorDix {
	@Override
	public void seDito(EventoDeAreaSensivel evento) {
	}

	@Override
	public void seDito(EventoDeGrade evento) {
	}

	@Override
	public void seDito(EventoSimples eventoSimples) {
	}

	@Override
	public void seDito(EventoDeSelecao evento) {
	}

	@Override
	public void seDito(EventoDeTeclado evento) {
	}

	@Override
	public void seDito(EventoDeMouse evento) {
	}
}
