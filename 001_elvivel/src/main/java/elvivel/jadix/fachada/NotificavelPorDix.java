/*
 * Callback interface with one seDito overload per event class. Java picks the overload from the
 * argument's static type at compile time. Implementers must supply all six, or extend
 * TratadorDixAbstrato to override only the ones they need.
 */
package elvivel.jadix.fachada;

import elvivel.jadix.eventos.EventoDeAreaSensivel;
import elvivel.jadix.eventos.EventoDeGrade;
import elvivel.jadix.eventos.EventoDeMouse;
import elvivel.jadix.eventos.EventoDeSelecao;
import elvivel.jadix.eventos.EventoDeTeclado;
import elvivel.jadix.eventos.EventoSimples;

public interface NotificavelPorDix {
    public void seDito(EventoDeAreaSensivel evento);

    public void seDito(EventoDeGrade evento);
    
    public void seDito(EventoSimples eventoSimples);

    public void seDito(EventoDeSelecao evento);

    public void seDito(EventoDeTeclado evento);

    public void seDito(EventoDeMouse evento);
}
