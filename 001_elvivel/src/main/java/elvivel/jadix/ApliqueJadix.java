/*
 * Contract the host applet uses to drive an aplique: it starts it, reaches its applet, network and
 * page objects, and hands mouse events to the handlers registered through it.
 */
package elvivel.jadix;

import elvivel.jadix.fachada.GerenteDeRede;
import elvivel.jadix.fachada.PaginaDix;
import elvivel.jadix.fachada.TratadorDixAbstrato;

import java.util.List;

import javax.swing.JApplet;

public interface ApliqueJadix {
	public void iniciar();

	public JApplet obterApplet();

	public GerenteDeRede obterGerenteDeRede();

	public PaginaDix obterPaginaDix();

	public void cadastrarTratadorDeEventos(TratadorDixAbstrato tratadorDeEventos);

	public List<TratadorDixAbstrato> obterTratadoresDeEventosDeMouse();
}
