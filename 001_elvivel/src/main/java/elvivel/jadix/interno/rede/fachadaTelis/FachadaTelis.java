/*
 * Adapts a Telis CentralDeEstimulos to IFachadaTelis. Outgoing stimuli go to the central with this
 * object as origin. Stimuli the central delivers are forwarded, without their origin, to the
 * IEstimulavel given at construction.
 */
package elvivel.jadix.interno.rede.fachadaTelis;

import br.ufsc.edugraf.telis.maquina.ClienteDaCentralDeEstimulos;
import br.ufsc.edugraf.telis.maquina.ExcecaoEmTelis;
import br.ufsc.edugraf.telis.maquina.estimulos.CentralDeEstimulos;
import br.ufsc.edugraf.telis.maquina.estimulos.Estimulo;
import br.ufsc.edugraf.telis.maquina.estimulos.ReceptorDeEstimulos;

import java.util.Enumeration;
import java.util.Vector;

class FachadaTelis implements ClienteDaCentralDeEstimulos, ReceptorDeEstimulos, IFachadaTelis
{
	private CentralDeEstimulos central;
	private Vector<Estimulo> tratadores = new Vector<Estimulo>();
	private final IEstimulavel estimulavel;
		
	public FachadaTelis(IEstimulavel estimulavel)
	{
		central = new CentralDeEstimulos("localhost",5085);
		central.conectarCliente(this);
		this.estimulavel = estimulavel;
	}

	public void fixarCentralDeEstimulos(CentralDeEstimulos central) {}
	
	public void dizer(Estimulo estimulo) {dizer(this,estimulo);}

	/**
	 * The origin is passed to the central unchanged; the one-argument dizer supplies this object
	 * as the origin.
	 */
	public void dizer(ReceptorDeEstimulos noOrigem, Estimulo estimulo) { central.dizer(noOrigem,estimulo); }
	public void estimular(ReceptorDeEstimulos noOrigem, Estimulo estimulo) { estimulavel.estimular(estimulo); }

	public Enumeration obterTratadoresDeRede() {return tratadores.elements();}

	public void adicionarTratadorDeRede(Estimulo mascara)
	{
		try
		{
			central.ouvirEstimuloDeRede(mascara);
			// A mask is kept in tratadores, and so listed by obterTratadoresDeRede, only when
			// ouvirEstimuloDeRede returns without throwing ExcecaoEmTelis.
			tratadores.add(mascara);
		}
		catch ( ExcecaoEmTelis e ) 
		{
		}
	}
	
	public void fechar()
	{
		central.fechar();
	}
}
